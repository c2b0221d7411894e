/*
 * Holds what an avatar gutter item shows: a title, one avatar URL, an optional icon resource and
 * the text color. The setters return the model for chaining. alignColors first runs the base
 * alignment and then picks the text color from the title's color style.
 */
package com.syrino.android.ui.components.subcomponent.title

import android.content.Context
import androidx.annotation.DrawableRes
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.data.json.ThemeData
import com.syrino.android.extensions.ifDarkLight

/**
 * A title made of an avatar, a text and an optional icon after the text.
 */
class AvatarGutterModel : BaseGutterModel<AvatarGutterModel>()
{
    var title: MNString = MNString.EMPTY
        private set

    var avatarUrl: String = ""
        private set

    private var icon: Int? = null

    /**
     * Null means no icon.
     */
    val iconImage: Int?
        get() = icon

    /**
     * This starts as the same color the DEFAULT_DARK and CUSTOM_DARK styles give, so a model that
     * is never aligned matches them.
     */
    var textColor: MNColor = ifDarkLight(MNColor.white, MNColor.textPrimaryColor)
        private set

    fun setTitle(title: MNString): AvatarGutterModel = apply { this.title = title }

    fun setIconImage(@DrawableRes icon: Int?): AvatarGutterModel = apply { this.icon = icon }

    fun setAvatar(avatarUrl: String): AvatarGutterModel = apply { this.avatarUrl = avatarUrl }

    override fun alignColors(colorStyle: TitleColorStyle, theme: ThemeData, context: Context): AvatarGutterModel =
        apply {
            super.alignColors(colorStyle, theme, context)
            // The when covers every TitleColorStyle. The two theme styles take the theme's header
            // or button text color, the on-image style takes a fixed color, and the rest take a
            // dark or light choice. Example: CUSTOM_LIGHT gives the same color as DEFAULT.
            textColor = when (colorStyle)
            {
                TitleColorStyle.THEME -> theme.textOnHeaderColor
                TitleColorStyle.THEME_BUTTON -> theme.textOnButtonColor
                TitleColorStyle.DEFAULT_ON_IMAGE -> MNColor.textOnImageColor
                TitleColorStyle.DEFAULT_DARK,
                TitleColorStyle.CUSTOM_DARK,
                TitleColorStyle.DEFAULT_DEBUG -> ifDarkLight(MNColor.white, MNColor.textPrimaryColor)
                TitleColorStyle.DEFAULT,
                TitleColorStyle.CUSTOM_LIGHT -> ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor)
            }
        }
}
