/*
 * Stores a tooltip's text, colours and horizontal position behind private setters, with chainable
 * setters that return the same instance. Colours come from ifDarkLight pairs, either set directly
 * or through applyStyle, which sets text and box colour together for each ToolTipStyle. copyModel
 * overwrites this instance's fields from another model, and the companion builds the price-saving
 * tooltips.
 */
package com.syrino.android.ui.components

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.constants.ToolTipStyle
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
class TooltipModel : BaseComponentModel<TooltipModel>() {
    /**
     * Horizontal centre used by TooltipComponent to compute the bubble's left margin;
     * TooltipComponent.adjustTooltipToXPosition rewrites it.
     */
    var xPosition = 0
        private set
    var tipText: MNString = MNString.EMPTY
        private set
    /**
     * These defaults equal the DEFAULT style, so a fresh model and one styled DEFAULT look the
     * same.
     */
    var textColor: MNColor = ifDarkLight(MNColor.white, MNColor.textPrimaryColor)
        private set
    var boxColor: MNColor = ifDarkLight(MNColor.grey_2, MNColor.surfaceColor)
        private set

    fun setTipText(text: MNString): TooltipModel {
        tipText = text
        return this
    }

    fun setTipText(text: String): TooltipModel = apply {
        tipText = MNString.fromString(text)
    }

    fun setTipText(@StringRes stringId: Int): TooltipModel {
        tipText = MNString.fromStringRes(stringId)
        return this
    }

    fun applyStyle(style: ToolTipStyle): TooltipModel {
        // applyStyle replaces both colours, so call setBoxColor or setTextColor after it to
        // override just one of them.
        when(style) {
            ToolTipStyle.GREEN -> {
                textColor = ifDarkLight(MNColor.white, MNColor.textOnSuccessColor)
                boxColor = ifDarkLight(MNColor.color_6, MNColor.fillSuccessColor)
            }
            ToolTipStyle.G3_BOX_G5_TEXT -> {
                textColor = ifDarkLight(MNColor.grey_5, MNColor.textPrimaryColor)
                boxColor = ifDarkLight(MNColor.grey_3, MNColor.surfaceColor)
            }
            ToolTipStyle.G6_BOX_WHITE_TEXT -> {
                textColor = ifDarkLight(MNColor.white, MNColor.textPrimaryColor)
                boxColor = ifDarkLight(MNColor.grey_6, MNColor.surfaceColor)
            }
            ToolTipStyle.DEFAULT -> {
                textColor = ifDarkLight(MNColor.white, MNColor.textPrimaryColor)
                boxColor = ifDarkLight(MNColor.grey_2, MNColor.surfaceColor)
            }
        }

        return this
    }

    /**
     * Assigns the four fields from newModel to this instance and returns this instance; no other
     * state of the model is copied.
     */
    fun copyModel(newModel: TooltipModel): TooltipModel {
        tipText = newModel.tipText
        textColor = newModel.textColor
        boxColor = newModel.boxColor
        xPosition = newModel.xPosition
        return this
    }

    /**
     * Because of isNotBlank, empty or whitespace-only text counts as no text, and TooltipComponent
     * then leaves the text view unchanged.
     */
    fun hasTipText(): Boolean = tipText.isNotBlank()

    fun setBoxColor(color: MNColor): TooltipModel = apply {
        this.boxColor = color
    }

    fun setTextColor(color: MNColor): TooltipModel {
        this.textColor = color
        return this
    }

    fun setXPosition(position: Int): TooltipModel = apply {
        xPosition = position
    }

    companion object {
        @JvmStatic
        fun createPriceSave(percent: Int): TooltipModel {
            return TooltipModel()
                .setTipText(MNString.fromStringRes(R.string.tt_save_percent_template, percent))
                .applyStyle(ToolTipStyle.GREEN)
        }

        @JvmStatic
        fun createPriceSaveToggle(dark: Boolean, active: Boolean, percent: Int): TooltipModel {
            return TooltipModel().apply {
                if (active) {
                    tipText = MNString.fromStringRes(R.string.tt_save_percent_active, percent)
                    applyStyle(ToolTipStyle.GREEN)
                } else {
                    tipText = MNString.fromStringRes(R.string.tt_save_percent_template, percent)
                    if (dark) {
                        applyStyle(ToolTipStyle.G3_BOX_G5_TEXT)
                    } else {
                        applyStyle(ToolTipStyle.G6_BOX_WHITE_TEXT)
                    }
                }
            }
        }
    }
}
