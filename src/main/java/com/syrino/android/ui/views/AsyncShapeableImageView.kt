/*
 * Keeps the border width apart from whether the border is shown, and applyBorder turns the two
 * into the inherited stroke width, so width and enabled state can be set in any order. setShape
 * swaps the whole shape appearance model for one with relative corners.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.annotation.Dimension

import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarShape

/**
 * An [AsyncImageView] for avatars and faces, with a border that is drawn only while
 * [borderEnabled] is set.
 */
class AsyncShapeableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AsyncImageView(context, attrs, defStyleAttr) {

    /**
     * Width in pixels, kept while the border is off so that turning it back on restores the last
     * width.
     */
    @Dimension
    private var borderWidth = 0

    var borderEnabled = false
        set(value) {
            // The field must be stored before applyBorder runs, because applyBorder reads it.
            field = value
            applyBorder()
        }

    /**
     * The colour is kept on the stroke even while the border is off; it shows only once the stroke
     * width is above zero.
     */
    fun setBorderColor(@ColorInt color: Int) {
        strokeColor = ColorStateList.valueOf(color)
    }

    fun setBorderWidth(@Dimension width: Int) {
        borderWidth = width
        applyBorder()
    }

    /** A circle, or a square whose corners are rounded by a fifth of its side. */
    fun setShape(shape: SingleAvatarShape) {
        val corner = when (shape) {
            SingleAvatarShape.CIRCLE -> RelativeCornerSize(CIRCLE_CORNER_FRACTION)
            SingleAvatarShape.SQUARE -> RelativeCornerSize(SQUARE_CORNER_FRACTION)
        }
        // A fresh model is built, so any corner settings made on the earlier model are dropped.
        // Relative corners scale with the shorter side: a 40 px view gets 20 px corners as a
        // circle and 8 px as a square.
        shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(corner).build()
    }

    private fun applyBorder() {
        strokeWidth = if (borderEnabled) borderWidth.toFloat() else 0f
    }

    private companion object {
        const val CIRCLE_CORNER_FRACTION = 0.5f
        const val SQUARE_CORNER_FRACTION = 0.2f
    }
}
