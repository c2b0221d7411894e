/*
 * Extends the stacked avatar row with one leading avatar and a round dot after it. The leading URL
 * is stored, and each render first runs the base render and then, if a URL is set, inserts the
 * avatar and the dot at the front. The dot always draws the one shared separator drawable, so a
 * colour change only needs a redraw.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView

import androidx.annotation.ColorInt

import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarShape

/**
 * A [StackedAvatarView] led by one avatar set apart from the stack by a small dot, for example
 * the current user's answer before the other answerers of a poll choice.
 */
class PrefixedStackedAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StackedAvatarView(context, attrs, defStyleAttr) {

    private var leadingAvatarUrl: String? = null
    private val separator = GradientDrawable().apply { shape = GradientDrawable.OVAL }

    fun setSeparatorIconColor(@ColorInt color: Int) {
        separator.setColor(color)
        invalidate()
    }

    fun loadLeadingAvatar(url: String) {
        leadingAvatarUrl = url
        render()
    }

    fun clearLeadingAvatar() {
        leadingAvatarUrl = null
        render()
    }

    override fun render() {
        super.render()
        // With no leading URL, the row holds only what the base render produced.
        val url = leadingAvatarUrl ?: return
        val side = sidePx()
        val leading = AsyncShapeableImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setShape(SingleAvatarShape.CIRCLE)
            load(url)
        }
        val dot = ImageView(context).apply {
            setImageDrawable(separator)
            val inset = (side - side * SEPARATOR_SCALE).toInt() / 2
            // For a side of 40 px, inset = (40 - 8) / 2 = 16 and insetX = (20 - 8) / 2 = 6. That
            // leaves an 8 by 8 dot centred in its 20 by 40 cell.
            val insetX = (side / 2 - side * SEPARATOR_SCALE).toInt() / 2
            setPadding(insetX, inset, insetX, inset)
        }
        // Indices 0 and 1 put the avatar and then the dot ahead of the children the base render
        // added.
        addView(leading, 0, LayoutParams(side, side))
        addView(dot, 1, LayoutParams(side / 2, side))
    }

    private companion object {
        const val SEPARATOR_SCALE = 0.2f
    }
}
