/*
 * Styles a caution button. Icon size, icon-to-text padding and text style are read from the given
 * ButtonSize on every access. Background, text, icon and spinner colors are fixed caution entries
 * that ignore the passed theme.
 */
package com.syrino.android.app.component.button.style

import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.dimensions.MNDimen
import com.syrino.android.data.constants.IconSize
import com.syrino.android.data.json.ThemeData
import com.syrino.android.models.view.ButtonSize
import com.syrino.android.ui.views.SpinnerView

class ButtonCautionStyle(override val buttonSize: ButtonSize) : ButtonComponentStyle {

    override val iconSize: IconSize get() = buttonSize.iconSize
    /**
     * The padding is kept as a dimension resource on ButtonSize and is wrapped through
     * MNDimen.fromDimensionRes on each read, not stored in a field.
     */
    override val iconTextPadding: MNDimen get() = MNDimen.fromDimensionRes(buttonSize.iconToTextPadding)
    override val textStyleResId: Int get() = buttonSize.textStyleRes
    override val textIsAllCaps: Boolean get() = false

    override fun computeBackgroundColor(theme: ThemeData): MNColor = MNColor.fillCautionColor
    override fun computeTextColor(theme: ThemeData): MNColor = MNColor.textOnCautionColor
    override fun computeIconColor(theme: ThemeData): MNColor = MNColor.iconOnCautionColor
    /**
     * ON_CAUTION is used so the spinner matches the caution fill instead of the DEFAULT variant.
     */
    override fun computeSpinnerColor(theme: ThemeData): SpinnerView.Color {
        return SpinnerView.Color.ON_CAUTION
    }
}
