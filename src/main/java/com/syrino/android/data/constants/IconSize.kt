package com.syrino.android.data.constants

import android.util.TypedValue
import android.view.View
import androidx.annotation.Dimension

/**
 * Square icon sizes, in dp.
 */
enum class IconSize(val dp: Int)
{
    SIZE_4(4),
    SIZE_10(10),
    SIZE_16(16),
    SIZE_20(20),
    SIZE_24(24),
    SIZE_30(30),
    SIZE_32(32),
    SIZE_40(40),
    SIZE_48(48),
    SIZE_56(56),
    SIZE_64(64),
    SIZE_78(78),
    SIZE_90(90),
    SIZE_96(96),
    SIZE_128(128),
    SIZE_192(192),
    SIZE_208(208);

    /** The size in pixels on the view's display. */
    @Dimension
    fun getDimenFromIconSize(viewContext: View): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), viewContext.resources.displayMetrics).toInt()

    companion object
    {
        /**
         * Maps the spinnerSize attribute of a spinner view to an icon size: 0 small, 1 medium,
         * 2 large, 3 extra large; any other value gives [defaultValue].
         */
        @JvmStatic
        fun getIconSizeFromSpinnerSize(spinnerSize: Int, defaultValue: IconSize): IconSize =
            when (spinnerSize)
            {
                0 -> SIZE_16
                1 -> SIZE_24
                2 -> SIZE_32
                3 -> SIZE_48
                else -> defaultValue
            }

        @JvmStatic
        @Dimension
        fun getDimenFromIconSize(viewContext: View, iconSize: IconSize): Int = iconSize.getDimenFromIconSize(viewContext)
    }
}
