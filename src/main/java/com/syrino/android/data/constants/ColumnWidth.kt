package com.syrino.android.data.constants

import androidx.annotation.IntDef

/**
 * Source-retained marker; how a row of left, center and right columns shares its width. The
 * weights of the three columns are read with [getLeftWeight], [getCenterWeight] and
 * [getRightWeight].
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(ColumnWidth.EQUAL, ColumnWidth.WIDE_CENTER, ColumnWidth.WIDE_LEFT, ColumnWidth.WIDE_RIGHT)
annotation class ColumnWidth {
    companion object {
        const val EQUAL = 0
        const val WIDE_CENTER = 1
        const val WIDE_LEFT = 2
        const val WIDE_RIGHT = 3

        @JvmStatic
        fun getLeftWeight(@ColumnWidth width: Int): Float = when (width) {
            WIDE_LEFT -> 2f
            else -> 1f
        }

        @JvmStatic
        fun getCenterWeight(@ColumnWidth width: Int): Float = when (width) {
            WIDE_CENTER -> 2f
            WIDE_LEFT, WIDE_RIGHT -> 0f
            else -> 1f
        }

        @JvmStatic
        fun getRightWeight(@ColumnWidth width: Int): Float = when (width) {
            WIDE_RIGHT -> 2f
            else -> 1f
        }
    }
}
