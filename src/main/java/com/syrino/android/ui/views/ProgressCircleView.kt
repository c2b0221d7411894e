/*
 * Draws progress as a ring, using ProgressBar's values. onDraw fits the ring inside the padding,
 * draws a full muted track, and then draws an arc whose sweep is the share of min..max that
 * progress has covered.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ProgressBar

import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor

/**
 * A determinate progress bar drawn as a ring: a muted full circle with the progress part drawn
 * over it clockwise from the top.
 */
class ProgressCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    /**
     * Declared before the paints because ringPaint reads it while they are being initialised.
     */
    private val ringWidth = resources.getDimension(R.dimen.progress_ring_width)
    private val trackPaint = ringPaint(MNColor.fillSecondaryColor.get(context))
    private val progressPaint = ringPaint(MNColor.fillSuccessColor.get(context))
    private val bounds = RectF()

    init {
        isIndeterminate = false
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        // The bounds are inset by half the stroke width so the stroke stays within the padding.
        val inset = ringWidth / 2
        bounds.set(paddingLeft + inset, paddingTop + inset, width - paddingRight - inset, height - paddingBottom - inset)
        canvas.drawOval(bounds, trackPaint)
        // A range of at least 1 keeps the division defined when max equals min.
        val range = (max - min).coerceAtLeast(1)
        // For min 0, max 100 and progress 25, the sweep is 360 * 25 / 100 = 90 degrees, from the
        // top round to the three o'clock point.
        canvas.drawArc(bounds, START_ANGLE, FULL_SWEEP * (progress - min) / range, false, progressPaint)
    }

    private fun ringPaint(color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        strokeCap = Paint.Cap.ROUND
        this.color = color
    }

    private companion object {
        const val START_ANGLE = -90f
        const val FULL_SWEEP = 360f
    }
}
