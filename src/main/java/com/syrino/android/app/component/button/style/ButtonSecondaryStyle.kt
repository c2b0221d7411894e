/*
 * Styles a secondary button. Sizing values are read from the given ButtonSize. Background, text
 * and icon colors are fixed secondary entries, so the theme passed to each compute method has no
 * effect on the result. The spinner always uses the DEFAULT variant.
 */
package com.syrino.android.app.component.button.style

import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.dimensions.MNDimen
import com.syrino.android.data.constants.IconSize
import com.syrino.android.data.json.ThemeData
import com.syrino.android.models.view.ButtonSize
import com.syrino.android.ui.views.SpinnerView

class ButtonSecondaryStyle(
        override val buttonSize: ButtonSize,
        isDarkMode: Boolean
) : ButtonComponentStyle {

    override val iconSize: IconSize get() = buttonSize.iconSize
    /**
     * Padding is read through MNDimen.fromDimensionRes each time the property is accessed, from
     * the size's dimension resource.
     */
    override val iconTextPadding: MNDimen get() = MNDimen.fromDimensionRes(buttonSize.iconToTextPadding)
    override val textStyleResId: Int get() = buttonSize.textStyleRes
    override val textIsAllCaps: Boolean get() = false

    /**
     * Fixed secondary fill paired with the primary text color and the standard icon color, all
     * independent of the theme.
     */
    override fun computeBackgroundColor(theme: ThemeData): MNColor = MNColor.fillSecondaryColor
    override fun computeTextColor(theme: ThemeData): MNColor = MNColor.textPrimaryColor
    override fun computeIconColor(theme: ThemeData): MNColor = MNColor.iconColor
    override fun computeSpinnerColor(theme: ThemeData): SpinnerView.Color {
        return SpinnerView.Color.DEFAULT
    }
}
