package com.syrino.android.ui.views

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.RelativeLayout

import com.syrino.android.R

/**
 * A relative layout with rounded top corners, used for popups that slide up from the bottom of the
 * screen. A listener can take its touch events before its children see them, for example to drag
 * the popup.
 */
class RoundedRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /** Returns true to take the event away from the children. */
    fun interface OnInterceptTouchListener {
        fun onInterceptTouch(event: MotionEvent): Boolean
    }

    private val cornerRadius = resources.getDimension(R.dimen.rounded_layout_corner_radius)
    private var interceptTouchListener: OnInterceptTouchListener? = null

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The rectangle reaches one radius below the view, so only the top corners show
                // rounded.
                outline.setRoundRect(0, 0, view.width, view.height + cornerRadius.toInt(), cornerRadius)
            }
        }
        clipToOutline = true
    }

    fun setOnInterceptTouchListener(listener: OnInterceptTouchListener?) {
        interceptTouchListener = listener
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
        interceptTouchListener?.onInterceptTouch(event) == true || super.onInterceptTouchEvent(event)
}
