/*
 * Draws a square date tile: two stacked text lines on a rounded, bordered background, with [Size]
 * setting both the square's side and the text sizes. setSize stores the size and applies the text
 * sizes, and onMeasure reads the stored size to force the side, so the two stay in step. setDate
 * only fills in the text.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout

import androidx.annotation.DimenRes

import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor

import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.util.Locale

/**
 * A calendar tile showing the short month over the day of the month of an event's date.
 */
class DateTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The tile's side and the sizes of its two lines, in sp. */
    enum class Size(@DimenRes val sideRes: Int, val monthTextSize: Float, val dayTextSize: Float) {
        SMALL(R.dimen.date_tile_small, 10f, 16f),
        BIG(R.dimen.date_tile_big, 12f, 22f)
    }

    private val monthView = CustomTextView(context)
    private val dayView = CustomTextView(context).apply { setTypeface(typeface, Typeface.BOLD) }
    /**
     * Declared before the init block, so it already holds SMALL when init calls setSize with it.
     */
    private var size = Size.SMALL

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        background = GradientDrawable().apply {
            cornerRadius = resources.getDimension(R.dimen.date_tile_corner_radius)
            setColor(MNColor.surfaceColor.get(context))
            setStroke(resources.getDimensionPixelSize(R.dimen.date_tile_border), MNColor.borderColor.get(context))
        }
        monthView.setTextColor(MNColor.textWarningColor)
        dayView.setTextColor(MNColor.textPrimaryColor)
        addView(monthView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(dayView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setSize(size)
    }

    /**
     * The layout is requested again because onMeasure derives the tile's side from this size.
     */
    fun setSize(size: Size) {
        this.size = size
        monthView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.monthTextSize)
        dayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.dayTextSize)
        requestLayout()
    }

    fun setDate(date: ZonedDateTime) {
        // Uses the date's own fields with no time-zone change. For a date in March under an
        // English locale, this gives "MAR" above the day "14".
        monthView.text = date.month.getDisplayName(TextStyle.SHORT, Locale.getDefault()).uppercase(Locale.getDefault())
        dayView.text = date.dayOfMonth.toString()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both dimensions get the same exact spec, so the tile is always a square of the size's
        // side, whatever the parent offers.
        val spec = MeasureSpec.makeMeasureSpec(resources.getDimensionPixelSize(size.sideRes), MeasureSpec.EXACTLY)
        super.onMeasure(spec, spec)
    }
}
