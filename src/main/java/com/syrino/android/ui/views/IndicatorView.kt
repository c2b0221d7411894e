package com.syrino.android.ui.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.graphics.ColorUtils

import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.json.ThemeData
import com.syrino.android.databinding.IndicatorViewBinding
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.visible

/**
 * A small activity indicator: a dot, or a rounded square holding a count. Its fill is a colour of
 * the theme given to [setThemeContext], picked by [setInnerColorStyle].
 */
class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class Style { CIRCLE, SQUARE }

    /** The side of the indicator, or its height when it holds a count. */
    enum class Size(val dimenRes: Int) {
        TINY_CIRCLE(R.dimen.indicator_tiny_circle),
        SMALL_TEXT(R.dimen.indicator_small_text)
    }

    /** Which colour of the theme fills the indicator. */
    enum class InnerColor {
        SPACE_BUTTON,
        NETWORK_LINK;

        fun get(theme: ThemeData): MNColor = when (this) {
            SPACE_BUTTON -> theme.buttonColor
            NETWORK_LINK -> theme.linkColor
        }
    }

    private val binding = IndicatorViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val fillDrawable = GradientDrawable()

    private var style = Style.CIRCLE
    private var size = Size.TINY_CIRCLE
    private var innerColor = InnerColor.SPACE_BUTTON
    private var theme: ThemeData? = null
    private var count = 0

    init {
        binding.indicatorLayout.background = fillDrawable
        binding.indicatorText.apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP)
        }
        binding.indicatorIcon.gone()
        binding.indicatorSymbol.gone()
        render()
    }

    fun setStyle(style: Style) {
        this.style = style
        render()
    }

    fun setSize(size: Size) {
        this.size = size
        render()
    }

    fun setInnerColorStyle(innerColor: InnerColor) {
        this.innerColor = innerColor
        render()
    }

    fun setThemeContext(theme: ThemeData) {
        this.theme = theme
        render()
    }

    /** The count shows only in the [Style.SQUARE] style; with no theme set the default theme colours apply. */
    fun setCount(count: Int) {
        this.count = count
        render()
    }

    private fun render() {
        val side = resources.getDimensionPixelSize(size.dimenRes)
        val fill = innerColor.get(theme ?: ThemeData()).get(context)
        fillDrawable.setColor(fill)
        // The count is black on a light fill and white on a dark one.
        val textColor = if (ColorUtils.calculateLuminance(fill) > LIGHT_LUMINANCE) MNColor.black else MNColor.white
        binding.indicatorText.setTextColor(textColor)

        when (style) {
            Style.CIRCLE -> {
                fillDrawable.shape = GradientDrawable.OVAL
                binding.indicatorText.gone()
                binding.indicatorLayout.minimumWidth = side
                binding.indicatorLayout.minimumHeight = side
                binding.indicatorLayout.setPadding(0, 0, 0, 0)
            }
            Style.SQUARE -> {
                fillDrawable.shape = GradientDrawable.RECTANGLE
                fillDrawable.cornerRadius = side / 4f
                val padding = resources.getDimensionPixelSize(R.dimen.indicator_text_padding)
                binding.indicatorLayout.minimumWidth = side
                binding.indicatorLayout.minimumHeight = side
                binding.indicatorLayout.setPadding(padding, 0, padding, 0)
                binding.indicatorText.text = count.toString()
                binding.indicatorText.visible()
            }
        }
    }

    companion object {
        /** The side of the smallest dot, for callers that line other views up with it. */
        @JvmField
        val EXTRA_TINY_CIRCLE_DIMEN_RES = R.dimen.indicator_extra_tiny_circle

        private const val TEXT_SIZE_SP = 10f
        private const val LIGHT_LUMINANCE = 0.5
    }
}
