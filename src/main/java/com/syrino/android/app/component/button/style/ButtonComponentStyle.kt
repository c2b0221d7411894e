/*
 * Defines the contract every button style meets: size-driven values plus four color lookups. Each
 * lookup receives the current ThemeData, so a style can either read theme colors or return fixed
 * ones. cornerRadius is the one shared implementation, and it picks its resource from buttonSize
 * alone. EMPTY is a complete fallback style with WRAP size, no padding, empty colors and a dark
 * spinner.
 */
package com.syrino.android.app.component.button.style

import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.dimensions.MNDimen
import com.syrino.android.data.constants.IconSize
import com.syrino.android.data.json.ThemeData
import com.syrino.android.models.view.ButtonSize
import com.syrino.android.ui.views.SpinnerView

interface ButtonComponentStyle {

    /**
     * Implementing styles derive their icon size, padding and text style from this value, and
     * cornerRadius below also keys off it.
     */
    val buttonSize: ButtonSize

    val iconSize: IconSize

    /**
     * Android style resource id that is applied to the button label.
     */
    val textStyleResId: Int

    val textIsAllCaps: Boolean

    val iconTextPadding: MNDimen

    /**
     * Each compute method gets the theme on every call rather than caching a color, so a changed
     * theme shows on the next call.
     */
    fun computeBackgroundColor(theme: ThemeData): MNColor

    fun computeTextColor(theme: ThemeData): MNColor

    fun computeIconColor(theme: ThemeData): MNColor

    fun computeSpinnerColor(theme: ThemeData): SpinnerView.Color

    // Dimension resource id: small buttons use their own corner radius, all other sizes share one
    val cornerRadius: Int
        get() = if (buttonSize == ButtonSize.SMALL) R.dimen.button_corner_radius_small else R.dimen.button_corner_radius_default

    /**
     * Singleton style whose colors are all MNColor.EMPTY and whose values never depend on the
     * theme argument.
     */
    object EMPTY : ButtonComponentStyle {

        private val defaultButtonSize = ButtonSize.WRAP
        private val defaultIconSize = IconSize.SIZE_4
        private val defaultIconTextPadding = MNDimen.EMPTY

        override val buttonSize: ButtonSize get() = defaultButtonSize
        override val iconSize: IconSize get() = defaultIconSize
        override val iconTextPadding: MNDimen get() = defaultIconTextPadding

        // Style resource id of the default button text
        override val textStyleResId: Int get() = R.style.BaseText_Semibold
        override val textIsAllCaps: Boolean get() = false

        override fun computeBackgroundColor(theme: ThemeData): MNColor = MNColor.EMPTY

        override fun computeTextColor(theme: ThemeData): MNColor = MNColor.EMPTY

        override fun computeIconColor(theme: ThemeData): MNColor = MNColor.EMPTY

        override fun computeSpinnerColor(theme: ThemeData): SpinnerView.Color {
            return SpinnerView.Color.DARK
        }
    }

}
