package com.syrino.android.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/**
 * A hot-and-cold bar of [SLOT_COUNT] slots shading from cold to hot. A value from 0 (cold) to 1
 * (hot) puts the marker in one slot; each time the bar is drawn with a marker, the listener gets
 * that slot's colour and index so the caller can place and colour its own marker line.
 */
class ChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnMarkerRenderEventListener {
        fun onRenderMarker(@ColorInt color: Int, slot: Int)
    }

    private val slotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var markerRenderEventListener: OnMarkerRenderEventListener? = null
    private var markerSlot: Int? = null

    fun setOnMarkerRenderEventListener(listener: OnMarkerRenderEventListener?) {
        markerRenderEventListener = listener
    }

    /** Puts the marker at [value], 0 being the coldest and 1 the hottest; null removes it. */
    fun setValue(value: Float?) {
        markerSlot = value?.let { (it.coerceIn(0f, 1f) * SLOT_COUNT).toInt().coerceAtMost(SLOT_COUNT - 1) }
        invalidate()
    }

    @ColorInt
    private fun getSlotColor(slot: Int): Int =
        ColorUtils.blendARGB(COLD_COLOR, HOT_COLOR, slot.toFloat() / (SLOT_COUNT - 1))

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val slotWidth = (width - paddingLeft - paddingRight).toFloat() / SLOT_COUNT
        for (slot in 0 until SLOT_COUNT) {
            slotPaint.color = getSlotColor(slot)
            val left = paddingLeft + slot * slotWidth
            canvas.drawRect(left, paddingTop.toFloat(), left + slotWidth, (height - paddingBottom).toFloat(), slotPaint)
        }
        markerSlot?.let { markerRenderEventListener?.onRenderMarker(getSlotColor(it), it) }
    }

    companion object {
        const val SLOT_COUNT = 10

        private const val COLD_COLOR = 0xFF3D8BFF.toInt()
        private const val HOT_COLOR = 0xFFFF5A3D.toInt()
    }
}
