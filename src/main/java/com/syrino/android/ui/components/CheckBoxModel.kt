/*
 * Describes a checkbox or radio button for the component that renders it. Setters return the model
 * so calls chain, and getters expose text, description, icon pair, styles and tooltip settings.
 * Text is held as an MNString from a resource, a plain string or HTML, with flags recording how it
 * is to be shown. User taps reach signalCheckChanged, which asks the check-changed listener and
 * only flips the state and marks the model dirty when the listener allows it; tooltip taps go to
 * signalTooltipClick.
 */
package com.syrino.android.ui.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNResponder
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.IconSize
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class CheckBoxModel : BaseComponentModel<CheckBoxModel>()
{

    companion object
    {
        // Checked and unchecked icons, indexed by Style ordinal
        private val iconMaps = arrayOf(
                intArrayOf(R.drawable.icon_checkbox_on, R.drawable.icon_checkbox),
                intArrayOf(R.drawable.icon_radio_on, R.drawable.icon_radio_off))
    }

    enum class ColorStyle
    {
        ONBOARDING,
        NETWORK,
        INTERMEDIATE,
        SPACE,
        SUCCESS,
        PRIMARY_BRAND_COLOR,
        QUIZ,
    }

    enum class TextColorStyle
    {
        MATCH_CHECKBOX,
        PRIMARY_TEXT,
    }

    enum class Style
    {
        CHECK,
        RADIO,
    }

    private var checkChangedListener: MNResponder<Boolean, CheckBoxModel>? = null
    private var tooltipClickListener: MNConsumer<CheckBoxModel>? = null
    private var text = MNString.EMPTY
    /**
     * Starts equal to the empty text, so hasDescription is false until setDescription is called.
     */
    private var description = text
    private var htmlText = false
    private var useThemeForLinks = false
    private var supportHyperlinks = false
    private var checked = false
    private var style = Style.CHECK
    /**
     * Style resource applied to the label; it stays Heading2 unless setTextStyle overrides it.
     */
    private var textStyle = R.style.Heading2

    @DrawableRes
    private var tooltipResId = 0
    private var tooltipSize = IconSize.SIZE_16

    private var tooltipColor: MNColor = ifDarkLight(MNColor.grey_3, MNColor.iconColor)

    private var colorStyle: ColorStyle = ColorStyle.NETWORK
    private var textColorStyle: TextColorStyle = TextColorStyle.MATCH_CHECKBOX
    private var textStyleDisabled = false

    fun getDescription(): MNString = description

    fun getStyle(): Style = style

    /**
     * Returns a fresh two-item array, checked icon at index 0 and unchecked at index 1, so callers
     * cannot alter the shared table. CHECK (ordinal 0) gives the checkbox pair and RADIO (ordinal
     * 1) the radio pair, and any new Style needs a matching row in iconMaps.
     */
    fun getIconMap(): IntArray = intArrayOf(iconMaps[style.ordinal][0], iconMaps[style.ordinal][1])

    fun getText(): MNString = text

    fun getTextStyle(): Int = textStyle

    fun getTextStyleDisabled(): Boolean = textStyleDisabled

    fun getTooltip(): Int = tooltipResId

    fun getColorStyle(): ColorStyle = colorStyle

    fun getTextColorStyle(): TextColorStyle = textColorStyle

    fun hasDescription(): Boolean = description.isNotBlank()

    fun hasText(): Boolean = text.isNotBlank()

    fun hasTooltip(): Boolean = tooltipResId != 0

    fun isChecked(): Boolean = checked

    fun isHtmlText(): Boolean = htmlText

    /**
     * Like setUnchecked, this fluent setter neither calls markDirty nor notifies the listener.
     */
    fun setChecked(): CheckBoxModel
    {
        checked = true
        return this
    }

    fun setColorStyle(colorStyle: ColorStyle): CheckBoxModel
    {
        this.colorStyle = colorStyle
        return this
    }

    fun setDescription(@StringRes stringId: Int): CheckBoxModel
    {
        this.description = MNString.fromStringRes(stringId)
        return this
    }

    fun setDescription(text: String) : CheckBoxModel
    {
        this.description = MNString.fromString(text)
        return this
    }

    fun setOnCheckChangedListener(listener: MNResponder<Boolean, CheckBoxModel>?) : CheckBoxModel
    {
        this.checkChangedListener = listener
        return this
    }

    fun setStyle(style: Style): CheckBoxModel
    {
        this.style = style
        return this
    }

    fun setSupportHyperlinks(supportHyperlinks: Boolean) : CheckBoxModel
    {
        this.supportHyperlinks = supportHyperlinks
        return this
    }

    /**
     * Every plain setText resets htmlText to false and useThemeForLinks to true, so calling it
     * after setTextAsHtml drops the HTML mode.
     */
    fun setText(@StringRes stringId: Int): CheckBoxModel
    {
        text = MNString.fromStringRes(stringId)
        htmlText = false
        useThemeForLinks = true
        return this
    }

    fun setText(text: String): CheckBoxModel
    {
        this.text = MNString.fromString(text)
        htmlText = false
        useThemeForLinks = true
        return this
    }

    fun setText(text: MNString): CheckBoxModel
    {
        this.text = text
        htmlText = false
        useThemeForLinks = true
        return this
    }

    /**
     * This is the only path that sets htmlText, and here the link-theme flag comes from the caller
     * instead of defaulting to true.
     */
    fun setTextAsHtml(htmlText: MNString, useThemeForLinks: Boolean): CheckBoxModel
    {
        text = htmlText
        this.htmlText = true
        this.useThemeForLinks = useThemeForLinks
        return this
    }

    fun setTextAsHtml(htmlText: String, useThemeForLinks: Boolean): CheckBoxModel
    {
        return setTextAsHtml(MNString.fromString(htmlText), useThemeForLinks)
    }

    fun setTextColorStyle(textColorStyle: TextColorStyle): CheckBoxModel
    {
        this.textColorStyle = textColorStyle
        return this
    }

    fun setTextStyle(@StyleRes textStyle: Int): CheckBoxModel
    {
        this.textStyle = textStyle
        return this
    }

    fun setTextStyleDisabled(textStyleDisabled: Boolean) : CheckBoxModel
    {
        this.textStyleDisabled = textStyleDisabled
        return this
    }

    fun setTooltip(@DrawableRes tooltipResId: Int): CheckBoxModel
    {
        this.tooltipResId = tooltipResId
        return this
    }

    fun setTooltipClickListener(tooltipClickListener: MNConsumer<CheckBoxModel>?) : CheckBoxModel
    {
        this.tooltipClickListener = tooltipClickListener
        return this
    }

    fun setTooltipColor(tooltipColor: MNColor): CheckBoxModel
    {
        this.tooltipColor = tooltipColor
        return this
    }

    fun getTooltipColor(): MNColor = tooltipColor

    fun setTooltipSize(tooltipSize: IconSize): CheckBoxModel
    {
        this.tooltipSize = tooltipSize
        return this
    }

    fun setUnchecked(): CheckBoxModel
    {
        checked = false
        return this
    }

    /**
     * Called on user interaction. The listener receives this model and true, and its Boolean
     * result decides whether the change goes through. When it returns true, checked is inverted
     * and markDirty is called; otherwise the model stays unchanged.
     */
    fun signalCheckChanged()
    {
        val changeAllowed = MNCallback.safeInvoke(checkChangedListener, this, true)

        if (changeAllowed) {
            toggleChecked(!checked)
            markDirty()
        }
    }

    /**
     * Forwards the tap to the tooltip listener with this model and changes no state.
     */
    fun signalTooltipClick()
    {
        MNCallback.safeInvoke(tooltipClickListener, this)
    }

    fun supportsHyperlinks() : Boolean
    {
        return supportHyperlinks
    }

    /**
     * Sets the state directly, without consulting the listener or marking the model dirty, unlike
     * signalCheckChanged.
     */
    fun toggleChecked(checked: Boolean): CheckBoxModel
    {
        this.checked = checked
        return this
    }

    fun useThemeForLinks() : Boolean = useThemeForLinks

    fun getTooltipSize(): IconSize = tooltipSize
}
