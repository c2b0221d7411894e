/*
 * Scroll directions as ints, with a helper that tells sideways scrolling from vertical.
 */
package com.syrino.android.data.constants

import androidx.annotation.IntDef

/** Source-retained marker; scroll directions as plain ints. */
@Retention(AnnotationRetention.SOURCE)
@IntDef(ScrollDirection.UP, ScrollDirection.DOWN, ScrollDirection.LEFT, ScrollDirection.RIGHT)
annotation class ScrollDirection {
    companion object {
        const val UP = 0
        const val DOWN = 1
        const val LEFT = 2
        const val RIGHT = 3

        /**
         * True only for LEFT (2) and RIGHT (3); UP, DOWN and any other int give false.
         */
        @JvmStatic
        fun isHorizontal(@ScrollDirection direction: Int): Boolean = direction == LEFT || direction == RIGHT
    }
}
