/*
 * Styles a primary button. Among these styles it is the only one whose background, text and icon
 * colors are read from the passed ThemeData rather than fixed MNColor entries. Size-related values
 * are taken from the given ButtonSize on each access.
 */
package com.syrino.android.app.component.button.style

import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.dimensions.MNDimen
import com.syrino.android.data.constants.IconSize
import com.syrino.android.data.json.ThemeData
import com.syrino.android.models.view.ButtonSize
import com.syrino.android.ui.views.SpinnerView

class ButtonPrimaryStyle(override val buttonSize: ButtonSize) : ButtonComponentStyle {

    override val iconSize: IconSize get() = buttonSize.iconSize
    /**
     * Padding is resolved from the size's dimension resource on every read, so it tracks
     * buttonSize with no cached copy.
     */
    override val iconTextPadding: MNDimen get() = MNDimen.fromDimensionRes(buttonSize.iconToTextPadding)
    override val textStyleResId: Int get() = buttonSize.textStyleRes
    override val textIsAllCaps: Boolean get() = false

    /**
     * The fill follows the theme's button color, and text and icon colors below come from the same
     * ThemeData instance.
     */
    override fun computeBackgroundColor(theme: ThemeData): MNColor {
        return theme.buttonColor
    }

    override fun computeTextColor(theme: ThemeData): MNColor {
        return theme.textOnButtonColor
    }

    override fun computeIconColor(theme: ThemeData): MNColor {
        return theme.iconOnButtonThemeColor
    }

    /**
     * The spinner stays DEFAULT whatever colors the theme supplies.
     */
    override fun computeSpinnerColor(theme: ThemeData): SpinnerView.Color {
        return SpinnerView.Color.DEFAULT
    }
}
