package com.syrino.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * A linear layout whose touch events can be taken by a listener before its children see them.
 */
class InterceptorLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Returns true to take the event away from the children. */
    fun interface OnInterceptTouchListener {
        fun onInterceptTouch(event: MotionEvent): Boolean
    }

    private var interceptTouchListener: OnInterceptTouchListener? = null

    fun setOnInterceptTouchListener(listener: OnInterceptTouchListener?) {
        interceptTouchListener = listener
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
        interceptTouchListener?.onInterceptTouch(event) == true || super.onInterceptTouchEvent(event)
}
