/*
 * Styles a tertiary button. Sizing values come from the given ButtonSize. Colors are fixed: a
 * black_alpha0 background, secondary text and muted icons, none of them read from the theme. The
 * spinner uses DEFAULT.
 */
package com.syrino.android.app.component.button.style

import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.dimensions.MNDimen
import com.syrino.android.data.constants.IconSize
import com.syrino.android.data.json.ThemeData
import com.syrino.android.models.view.ButtonSize
import com.syrino.android.ui.views.SpinnerView

class ButtonTertiaryStyle(
        override val buttonSize: ButtonSize,
        isDarkMode: Boolean
) : ButtonComponentStyle {

    override val iconSize: IconSize get() = buttonSize.iconSize
    /**
     * Padding comes from the size's dimension resource and is resolved on every read.
     */
    override val iconTextPadding: MNDimen get() = MNDimen.fromDimensionRes(buttonSize.iconToTextPadding)
    override val textStyleResId: Int get() = buttonSize.textStyleRes
    override val textIsAllCaps: Boolean get() = false

    /**
     * Uses MNColor.black_alpha0 for the background instead of a fill color, unlike the other sized
     * styles.
     */
    override fun computeBackgroundColor(theme: ThemeData): MNColor = MNColor.black_alpha0
    override fun computeTextColor(theme: ThemeData): MNColor = MNColor.textSecondaryColor
    override fun computeIconColor(theme: ThemeData): MNColor = MNColor.iconMutedColor
    override fun computeSpinnerColor(theme: ThemeData): SpinnerView.Color {
        return SpinnerView.Color.DEFAULT
    }
}
