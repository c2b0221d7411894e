/*
 * Holds the label text, optional icon and text color for a text gutter, with chainable setters
 * that return the same model. The text can come from a plain string, a string resource or an
 * existing MNString, and hasText reports whether it is non-blank. alignColors lets the base model
 * align first, then picks the text color from the title color style and, for the default and
 * custom styles, the enabled flag.
 */
package com.syrino.android.ui.components.subcomponent.title

import android.content.Context

import androidx.annotation.StringRes

import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.data.json.ThemeData
import com.syrino.android.extensions.ifDarkLight

class TextGutterModel : BaseGutterModel<TextGutterModel>()
{
    /**
     * Starts empty, so hasText is false until a setter runs.
     */
    var text: MNString = MNString.EMPTY
        private set
    var iconImage: Int? = null
    /**
     * This default matches the enabled DEFAULT_DARK branch of alignColors until that method is
     * called.
     */
    var textColor: MNColor = ifDarkLight(
        MNColor.white,
        MNColor.textPrimaryColor,
    )
        private set

    fun setText(title: String): TextGutterModel
    {
        this.text = MNString.fromString(title)
        return this
    }

    fun setText(@StringRes stringId: Int): TextGutterModel
    {
        this.text = MNString.fromStringRes(stringId)
        return this
    }

    fun setText(title: MNString): TextGutterModel
    {
        this.text = title
        return this
    }

    fun hasText() = text.isNotBlank()

    override fun alignColors(
        colorStyle: TitleColorStyle,
        theme: ThemeData,
        context: Context
    ): TextGutterModel
    {
        super.alignColors(colorStyle, theme, context)

        // Example: DEFAULT with isEnabled false picks grey_5 or textSecondaryColor through
        // ifDarkLight, while the THEME styles ignore isEnabled and take the color straight from
        // the theme.
        textColor = when (colorStyle)
        {
            TitleColorStyle.DEFAULT_DARK,
            TitleColorStyle.CUSTOM_DARK,
            TitleColorStyle.DEFAULT_DEBUG ->
            {
                if (isEnabled) ifDarkLight(MNColor.white, MNColor.textPrimaryColor)
                else ifDarkLight(MNColor.grey_6, MNColor.textSecondaryColor)
            }
            TitleColorStyle.DEFAULT_ON_IMAGE ->
            {
                MNColor.textOnImageColor
            }
            TitleColorStyle.THEME ->
            {
                theme.textOnHeaderColor
            }
            TitleColorStyle.THEME_BUTTON ->
            {
                theme.textOnButtonColor
            }
            TitleColorStyle.DEFAULT,
            TitleColorStyle.CUSTOM_LIGHT ->
            {
                if (isEnabled) ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor)
                else ifDarkLight(MNColor.grey_5, MNColor.textSecondaryColor)
            }
        }

        return this
    }
}
