package com.syrino.android.features.invite.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ProgressBar

import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor

/**
 * A determinate progress bar drawn as an open arc, like a gauge: the gap is at the bottom and the
 * progress fills the arc clockwise from its left end.
 */
class CurvedProgressbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    private val arcWidth = resources.getDimension(R.dimen.progress_arc_width)
    private val trackPaint = arcPaint(MNColor.fillSecondaryColor.get(context))
    private val progressPaint = arcPaint(MNColor.fillSuccessColor.get(context))
    private val bounds = RectF()

    init {
        isIndeterminate = false
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        val inset = arcWidth / 2
        bounds.set(paddingLeft + inset, paddingTop + inset, width - paddingRight - inset, height - paddingBottom - inset)
        canvas.drawArc(bounds, START_ANGLE, ARC_SWEEP, false, trackPaint)
        val range = (max - min).coerceAtLeast(1)
        canvas.drawArc(bounds, START_ANGLE, ARC_SWEEP * (progress - min) / range, false, progressPaint)
    }

    private fun arcPaint(color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = arcWidth
        strokeCap = Paint.Cap.ROUND
        this.color = color
    }

    private companion object {
        /** The arc runs from the lower left, over the top, to the lower right. */
        const val START_ANGLE = 150f
        const val ARC_SWEEP = 240f
    }
}
