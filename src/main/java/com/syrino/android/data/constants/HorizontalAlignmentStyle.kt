package com.syrino.android.data.constants

import android.view.Gravity
import androidx.annotation.IntDef

/**
 * Source-retained marker; horizontal alignments as plain ints: 0 left, 1 center, 2 right.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class HorizontalAlignmentStyle {
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(LEFT, CENTER, RIGHT)
    annotation class AlignmentStyle

    companion object {
        const val LEFT = 0
        const val CENTER = 1
        const val RIGHT = 2

        /** An unknown value aligns to the start, like LEFT. */
        @JvmStatic
        fun mapStyleToGravity(@AlignmentStyle style: Int): Int = when (style) {
            CENTER -> Gravity.CENTER_HORIZONTAL
            RIGHT -> Gravity.END
            else -> Gravity.START
        }
    }
}
