package com.syrino.android.data.constants

import android.view.Gravity
import androidx.annotation.IntDef

/**
 * Source-retained marker; vertical alignments as plain ints: 0 top, 1 center, 2 bottom.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class VerticalAlignmentStyle {
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(TOP, CENTER, BOTTOM)
    annotation class AlignmentStyle

    companion object {
        const val TOP = 0
        const val CENTER = 1
        const val BOTTOM = 2

        /** An unknown value aligns to the top, like TOP. */
        @JvmStatic
        fun mapStyleToGravity(@AlignmentStyle style: Int): Int = when (style) {
            CENTER -> Gravity.CENTER_VERTICAL
            BOTTOM -> Gravity.BOTTOM
            else -> Gravity.TOP
        }
    }
}
