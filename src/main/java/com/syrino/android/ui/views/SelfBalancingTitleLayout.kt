/*
 * Lays out three horizontal groups in one row, which callers fill through the public group
 * properties. onMeasure measures the two side groups first, takes the wider of them as a margin on
 * both sides, and gives the middle group exactly the width left. onLayout recomputes that margin
 * from the measured widths, so the two methods must agree. The bottom line's paint is set by the
 * setters and only read in onDraw.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.annotation.Dimension

import com.syrino.android.R

/**
 * A title bar with a left, a middle and a right group. The side groups take what they need, and
 * the middle group gets the width left between two equal margins as wide as the wider side, so it
 * stays centred in the bar. A line can be drawn along the bottom.
 */
class SelfBalancingTitleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    val leftGroup = group(Gravity.START or Gravity.CENTER_VERTICAL)
    val middleGroup = group(Gravity.CENTER)
    val rightGroup = group(Gravity.END or Gravity.CENTER_VERTICAL)

    private val defaultBottomLineThickness = resources.getDimensionPixelSize(R.dimen.title_bottom_line_thickness)
    private val bottomLinePaint = Paint().apply { strokeWidth = defaultBottomLineThickness.toFloat() }
    private var showBottomLine = false

    init {
        // A ViewGroup skips onDraw unless this flag is cleared, and the bottom line is drawn
        // there.
        setWillNotDraw(false)
        addView(leftGroup)
        addView(middleGroup)
        addView(rightGroup)
    }

    fun setShowBottomLine(show: Boolean) {
        showBottomLine = show
        invalidate()
    }

    fun setBottomLineThickness(@Dimension thickness: Int) {
        bottomLinePaint.strokeWidth = thickness.toFloat()
        invalidate()
    }

    fun resetBottomLineThickness() = setBottomLineThickness(defaultBottomLineThickness)

    fun setBottomLineColor(@ColorInt color: Int) {
        bottomLinePaint.color = color
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val innerWidth = (width - paddingLeft - paddingRight).coerceAtLeast(0)
        val childHeightSpec = getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, LayoutParams.WRAP_CONTENT)

        // If the wider side group is more than half the inner width, the middle group is measured
        // at width 0.
        val sideSpec = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.AT_MOST)
        leftGroup.measure(sideSpec, childHeightSpec)
        rightGroup.measure(sideSpec, childHeightSpec)
        // For an inner width of 360 with sides of 60 and 100, side is 100 and the middle group
        // gets 360 - 200 = 160. It is placed from 100 to 260, so its centre sits at 180.
        val side = maxOf(leftGroup.measuredWidth, rightGroup.measuredWidth)
        middleGroup.measure(
            MeasureSpec.makeMeasureSpec((innerWidth - 2 * side).coerceAtLeast(0), MeasureSpec.EXACTLY),
            childHeightSpec
        )

        val contentHeight = maxOf(leftGroup.measuredHeight, middleGroup.measuredHeight, rightGroup.measuredHeight)
        // The height is the tallest group plus padding, at least the suggested minimum, then
        // fitted to the parent's spec.
        val height = resolveSize(maxOf(contentHeight + paddingTop + paddingBottom, suggestedMinimumHeight), heightMeasureSpec)
        // The width is taken from the size in the width spec, not from the groups' widths.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val innerHeight = b - t - paddingTop - paddingBottom
        val side = maxOf(leftGroup.measuredWidth, rightGroup.measuredWidth)
        fun place(child: LinearLayout, left: Int) {
            // Each group is centred vertically in the height inside the padding.
            val top = paddingTop + (innerHeight - child.measuredHeight) / 2
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
        place(leftGroup, paddingLeft)
        place(middleGroup, paddingLeft + side)
        // The right group is pinned to the right padding edge, so a right group narrower than the
        // margin leaves its gap beside the middle group, not at the bar's edge.
        place(rightGroup, r - l - paddingRight - rightGroup.measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (showBottomLine) {
            // Half the stroke is taken off the bottom so the full thickness stays inside the view;
            // a 2 px line is centred at height - 1.
            val y = height - bottomLinePaint.strokeWidth / 2
            canvas.drawLine(0f, y, width.toFloat(), y, bottomLinePaint)
        }
    }

    private fun group(gravity: Int) = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        this.gravity = gravity
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }
}
