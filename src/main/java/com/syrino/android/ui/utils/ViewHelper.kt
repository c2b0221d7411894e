package com.syrino.android.ui.utils

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.constants.Elevation
import com.syrino.android.extensions.alterPaddingRes

/**
 * Helpers that apply to several views at once, and measurements of views on the screen. Null
 * views are skipped.
 */
object ViewHelper
{
    /** Removes the views from the layout (GONE). */
    @JvmStatic
    fun removeViews(vararg views: View?) = views.forEach { it?.visibility = View.GONE }

    @JvmStatic
    fun showViews(vararg views: View?) = views.forEach { it?.visibility = View.VISIBLE }

    /** Hides the views but keeps their space (INVISIBLE). */
    @JvmStatic
    fun hideViews(vararg views: View?) = views.forEach { it?.visibility = View.INVISIBLE }

    /** Shows the views when [show] is true, otherwise removes them from the layout. */
    @JvmStatic
    fun toggleViews(show: Boolean, vararg views: View?) = if (show) showViews(*views) else removeViews(*views)

    @JvmStatic
    fun setOnClickToViews(listener: View.OnClickListener?, vararg views: View?) =
        views.forEach { it?.setOnClickListener(listener) }

    @JvmStatic
    fun setOnCreateContextMenuToViews(listener: View.OnCreateContextMenuListener?, vararg views: View?) =
        views.forEach { it?.setOnCreateContextMenuListener(listener) }

    /** Gives the views the elevation when [enabled] is true, and none otherwise. */
    @JvmStatic
    fun toggleElevation(enabled: Boolean, elevation: Elevation, vararg views: View?) =
        views.forEach { view ->
            view ?: return@forEach
            view.elevation = if (enabled) view.resources.getDimension(elevation.dimensionResId) else 0f
        }

    /**
     * Calls [onOutsideTouch] with [root] when a touch goes down on [root] outside the bounds of
     * [target] (e.g. outside a dialog's card); touches inside are left to the views.
     */
    @JvmStatic
    @SuppressLint("ClickableViewAccessibility")
    fun setTouchHitTest(root: View?, target: View, onOutsideTouch: MNConsumer<View>)
    {
        root?.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN && !isInside(target, event))
            {
                onOutsideTouch.accept(view)
                true
            }
            else false
        }
    }

    @JvmStatic
    fun setTouchHitTest(root: View?, target: View, onOutsideTouch: MNAction) =
        setTouchHitTest(root, target, MNConsumer<View> { onOutsideTouch.run() })

    private fun isInside(view: View, event: MotionEvent): Boolean
    {
        val bounds = Rect()
        view.getGlobalVisibleRect(bounds)
        return bounds.contains(event.rawX.toInt(), event.rawY.toInt())
    }

    /** Adds to the view's margins, in pixels; a null leaves that margin as it is. */
    @JvmStatic
    fun incrementMargins(view: View, @Dimension left: Int?, @Dimension right: Int?, @Dimension top: Int?, @Dimension bottom: Int?)
    {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(params.leftMargin + (left ?: 0), params.topMargin + (top ?: 0),
                          params.rightMargin + (right ?: 0), params.bottomMargin + (bottom ?: 0))
        view.layoutParams = params
    }

    @JvmStatic
    fun alterPaddingRes(view: View, @DimenRes left: Int?, @DimenRes top: Int?, @DimenRes right: Int?, @DimenRes bottom: Int?) =
        view.alterPaddingRes(left, top, right, bottom)

    /** The x of the view's left edge on the screen. */
    @JvmStatic
    fun getViewXOnScreen(view: View): Int = IntArray(2).also { view.getLocationOnScreen(it) }[0]

    /** The x of the view's horizontal center on the screen. */
    @JvmStatic
    fun getViewXCenterOnScreen(view: View): Int = getViewXOnScreen(view) + view.width / 2

    /** Where the view's space in its parent starts on the left: its left edge minus its left margin. */
    @JvmStatic
    fun getLeftWithMargin(view: View): Int = view.left - ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)

    /** Where the view's space in its parent ends on the right: its right edge plus its right margin. */
    @JvmStatic
    fun getRightWithMargin(view: View): Int = view.right + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)

    @JvmStatic
    fun getTopMargin(view: View): Int = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
}
