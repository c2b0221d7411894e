package com.syrino.android.ui.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarShape

/**
 * A row (or column) of round avatars that overlap each other. At most [setMaxItemCount] avatars
 * show; when the list stands for more people than that ([setOriginalAvatarCount]), a round "+n"
 * counter follows them.
 */
open class StackedAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The side of each avatar, in dp. */
    enum class Size(val dp: Int) {
        TINY(20),
        SMALL(24),
        MEDIUM(32),
        LARGE(56),
        HUGE(96)
    }

    /** How much of an avatar the next one covers. */
    enum class Spacing(val overlap: Float) {
        NONE(0f),
        SMALL(0.15f),
        MEDIUM(0.3f),
        LARGE(0.45f)
    }

    enum class Layout {
        HORIZONTAL,
        VERTICAL
    }

    /** The ring drawn around each avatar: its colour and width in dp. */
    enum class BorderStyle(val color: MNColor, val widthDp: Float) {
        NONE(MNColor.EMPTY, 0f),
        WHITE(MNColor.white, 2f),
        GREY_3_THIN(MNColor.grey_3, 1f)
    }

    private var urls: List<String> = emptyList()
    private var borderStyle = BorderStyle.NONE
    @DrawableRes private var placeholderRes = 0
    private var maxItemCount = Int.MAX_VALUE
    private var originalAvatarCount = 0
    private var size = Size.MEDIUM
    private var spacing = Spacing.MEDIUM

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setAvatarUrls(urls: List<String>, borderStyle: BorderStyle) {
        this.urls = urls
        this.borderStyle = borderStyle
        placeholderRes = 0
        render()
    }

    /** Shows the one avatar at [url], with [placeholderRes] while it loads and if it fails. */
    fun load(url: String, @DrawableRes placeholderRes: Int) {
        urls = listOf(url)
        this.placeholderRes = placeholderRes
        render()
    }

    fun setMaxItemCount(count: Int) {
        maxItemCount = count
        render()
    }

    /** How many people the avatars stand for, shown ones included. */
    fun setOriginalAvatarCount(count: Int) {
        originalAvatarCount = count
        render()
    }

    fun setSize(size: Size) {
        this.size = size
        render()
    }

    fun setSpacing(spacing: Spacing) {
        this.spacing = spacing
        render()
    }

    fun setLayout(layout: Layout) {
        orientation = if (layout == Layout.VERTICAL) VERTICAL else HORIZONTAL
        render()
    }

    /** Rebuilds the avatars and the counter from the current settings. */
    protected open fun render() {
        removeAllViews()
        val shown = urls.take(maxItemCount.coerceAtLeast(0))
        shown.forEachIndexed { index, url -> addStacked(avatarView(url), index) }
        val hidden = originalAvatarCount - shown.size
        if (hidden > 0 && shown.isNotEmpty()) addStacked(counterView(hidden), shown.size)
    }

    protected fun sidePx(): Int = dp(size.dp.toFloat())

    private fun avatarView(url: String) = AsyncShapeableImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        setShape(SingleAvatarShape.CIRCLE)
        if (borderStyle != BorderStyle.NONE) {
            val border = dp(borderStyle.widthDp)
            setPadding(border / 2, border / 2, border / 2, border / 2)
            setBorderColor(borderStyle.color.get(context))
            setBorderWidth(border)
            borderEnabled = true
        }
        if (placeholderRes != 0) {
            val placeholder = ContextCompat.getDrawable(context, placeholderRes)
            load(url, placeholder, placeholder, null)
        } else {
            load(url)
        }
    }

    private fun counterView(count: Int) = CustomTextView(context).apply {
        gravity = Gravity.CENTER
        text = "+$count"
        setTextSize(TypedValue.COMPLEX_UNIT_PX, sidePx() * COUNTER_TEXT_SCALE)
        setTextColor(MNColor.textSecondaryColor)
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(MNColor.fillSecondaryColor.get(context))
        }
    }

    /** Adds [view] as the [index]th item, pulled back over the one before it by the spacing. */
    protected fun addStacked(view: android.view.View, index: Int) {
        val side = sidePx()
        val params = LayoutParams(side, side)
        if (index > 0) {
            val overlap = -(side * spacing.overlap).toInt()
            if (orientation == HORIZONTAL) params.marginStart = overlap else params.topMargin = overlap
        }
        addView(view, params)
    }

    protected fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    private companion object {
        const val COUNTER_TEXT_SCALE = 0.4f
    }
}
