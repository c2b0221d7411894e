package com.syrino.android.ui.overlays.tips

import android.content.Context
import android.graphics.Rect
import android.view.View
import java.io.Serializable

/**
 * What a tip points at: a rectangle of the screen, in window coordinates.
 */
class TipTarget private constructor(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
) : Serializable
{
    val bounds: Rect
        get() = Rect(left, top, right, bottom)

    companion object
    {
        /**
         * Points at [rect], given in the window coordinates of [context]'s screen.
         */
        @JvmStatic
        fun fromRect(context: Context, rect: Rect): TipTarget = TipTarget(rect.left, rect.top, rect.right, rect.bottom)

        /**
         * Points at where [view] is in its window now.
         */
        @JvmStatic
        fun fromView(view: View): TipTarget
        {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            return TipTarget(location[0], location[1], location[0] + view.width, location[1] + view.height)
        }
    }
}
