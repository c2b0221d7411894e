/*
 * Draws an indeterminate ProgressBar whose spinner drawable is tinted from a fixed set of color
 * resources and sized by an IconSize. Construction reads both settings from XML attributes and
 * applies them through setSize and setColor, which can also be called later and return the view
 * for chaining. onMeasure ignores the parent's specs and measures both sides exactly to the
 * dimension IconSize gives for the current size, so a size change only shows after the
 * requestLayout that setSize issues.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

import com.syrino.android.R
import com.syrino.android.data.constants.IconSize
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.resolveColor
import com.syrino.android.extensions.resolveDrawable

class SpinnerView @JvmOverloads constructor(context: Context,
                                            attrs: AttributeSet? = null,
                                            defStyleAttr: Int = android.R.attr.progressBarStyle,
                                            defStyleRes: Int = 0) : ProgressBar(context, attrs, defStyleAttr, defStyleRes) {

    /**
    * Tint colors available to the spinner, each backed by a color resource.
    */
    enum class Color(val value: Int) {
        LIGHT(R.color.white),
        DARK(R.color.neutral_dark),
        DEFAULT(R.color.neutral_500),
        DEFAULT_INVERTED(R.color.neutral_500_inverted),
        ON_WARNING(R.color.neutral_darkest),
        ON_CAUTION(R.color.neutral_normal),
        ON_IMAGE(R.color.neutral_lightest)
    }

    /**
     * These initializers sit above the init block, so they run first and applyAttributes can
     * overwrite them; placed below init they would reset the values read from XML.
     */
    private var iconSize: IconSize = IconSize.SIZE_16
    private var color: Color = ifDarkLight(
        Color.LIGHT,
        Color.DEFAULT
    )

    init {
        applyAttributes(context, attrs, defStyleAttr, defStyleRes)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        /**
         * Allow this view to be treated as a spinning progress bar, and set the appropriate
         * indeterminate drawable
         */
        this.isIndeterminate = true
        // mutate gives this view its own drawable state, so the color filter set in setColor does
        // not tint other views using the same ic_spinner resource.
        this.indeterminateDrawable = resolveDrawable(R.drawable.ic_spinner).mutate()

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpinnerView, defStyleAttr, defStyleRes)
        typedArray.apply {
            // A missing spinnerSize attribute is read as 0, and IconSize maps the value with
            // SIZE_16 as its fallback.
            this@SpinnerView.setSize(IconSize.getIconSizeFromSpinnerSize(
                getInt(R.styleable.SpinnerView_spinnerSize, 0),
                IconSize.SIZE_16)
            )

            // The color attribute is an index into Color.entries, defaulting to the ordinal of the
            // ifDarkLight pick; an out-of-range index gives null, so setColor is skipped and the
            // drawable keeps no filter.
            val colorValue = getInt(R.styleable.SpinnerView_spinnerColor, ifDarkLight(Color.LIGHT, Color.DEFAULT).ordinal)
            Color.entries.getOrNull(colorValue)?.let {
                this@SpinnerView.setColor(it)
            }
        }
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(IconSize.getDimenFromIconSize(this, this.iconSize), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(IconSize.getDimenFromIconSize(this, this.iconSize), View.MeasureSpec.EXACTLY)
        )
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    fun setColor(color: Color) = apply {
        this.color = color
        // SRC_IN keeps the drawable's alpha shape and replaces its pixels with the resolved
        // resource color.
        this.indeterminateDrawable.setColorFilter(resolveColor(this.color.value), PorterDuff.Mode.SRC_IN)
    }

    fun setSize(size: IconSize) = apply {
        this.iconSize = size
        requestLayout()
    }
}
