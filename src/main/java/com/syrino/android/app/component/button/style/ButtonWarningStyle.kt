/*
 * Styles a warning button. Size-dependent values are read from the given ButtonSize. Background,
 * text, icon and spinner colors are fixed warning entries, and the theme argument is not
 * consulted.
 */
package com.syrino.android.app.component.button.style

import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.dimensions.MNDimen
import com.syrino.android.data.constants.IconSize
import com.syrino.android.data.json.ThemeData
import com.syrino.android.models.view.ButtonSize
import com.syrino.android.ui.views.SpinnerView

class ButtonWarningStyle(
    override val buttonSize: ButtonSize
) : ButtonComponentStyle {

    override val iconSize: IconSize get() = buttonSize.iconSize
    /**
     * Padding is resolved from the size's dimension resource on every access.
     */
    override val iconTextPadding: MNDimen get() = MNDimen.fromDimensionRes(buttonSize.iconToTextPadding)
    override val textStyleResId: Int get() = buttonSize.textStyleRes
    override val textIsAllCaps: Boolean get() = false

    override fun computeBackgroundColor(theme: ThemeData): MNColor = MNColor.fillWarningColor
    override fun computeTextColor(theme: ThemeData): MNColor = MNColor.textOnWarningColor
    override fun computeIconColor(theme: ThemeData): MNColor = MNColor.iconOnWarningColor
    /**
     * ON_WARNING pairs the spinner with the warning fill instead of the DEFAULT variant.
     */
    override fun computeSpinnerColor(theme: ThemeData): SpinnerView.Color {
        return SpinnerView.Color.ON_WARNING
    }
}
