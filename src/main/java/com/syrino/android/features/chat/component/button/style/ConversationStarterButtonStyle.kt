/*
 * Defines a small button style by answering each ButtonComponentStyle query from the current
 * ThemeData or from ButtonSize.SMALL. The background uses the theme's button color, while the icon
 * and the text both use the theme's text-on-button color.
 */
package com.syrino.android.features.chat.component.button.style

import com.syrino.android.R
import com.syrino.android.app.component.button.style.ButtonComponentStyle
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.dimensions.MNDimen
import com.syrino.android.data.constants.IconSize
import com.syrino.android.data.json.ThemeData
import com.syrino.android.models.view.ButtonSize
import com.syrino.android.ui.views.SpinnerView

open class ConversationStarterButtonStyle : ButtonComponentStyle {
//################# INTERFACE METHODS #########################
    override val buttonSize: ButtonSize get() = ButtonSize.SMALL

    override fun computeBackgroundColor(theme: ThemeData): MNColor {
        return theme.buttonColor
    }

    override fun computeIconColor(theme: ThemeData): MNColor {
        return theme.textOnButtonColor
    }

    /**
     * The spinner contrasts with the background: a light button color gets the dark spinner, and
     * any other color gets the light one.
     */
    override fun computeSpinnerColor(theme: ThemeData): SpinnerView.Color {
        return if (theme.isButtonColorLight) SpinnerView.Color.DARK else SpinnerView.Color.LIGHT
    }

    override fun computeTextColor(theme: ThemeData): MNColor {
        return theme.textOnButtonColor
    }

    /**
     * The icon size and the icon-to-text padding are both read from ButtonSize.SMALL, so they
     * match buttonSize.
     */
    override val iconSize: IconSize get() = ButtonSize.SMALL.iconSize

    /**
     * The text keeps the casing it is given and uses the ButtonRegular style.
     */
    override val textIsAllCaps: Boolean get() = false

    override val textStyleResId: Int get() = R.style.ButtonRegular

    override val iconTextPadding: MNDimen get() {
        return MNDimen.fromDimensionRes(ButtonSize.SMALL.iconToTextPadding)
    }
}
