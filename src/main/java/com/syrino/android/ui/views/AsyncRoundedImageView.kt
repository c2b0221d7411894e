package com.syrino.android.ui.views

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.annotation.Dimension

import com.syrino.android.app.models.colors.MNColor

/**
 * An [AsyncImageView] whose four corners can be rounded each with its own radius.
 */
class AsyncRoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AsyncImageView(context, attrs, defStyleAttr) {

    /** What to show when an image fails to load: a plain placeholder-coloured fill. */
    val defaultErrorImage: Drawable
        get() = ColorDrawable(MNColor.placeholder.get(context))

    /** Radii in pixels, clockwise from the top left corner but with the bottom left before the bottom right. */
    fun setCornerRadius(
        @Dimension topLeft: Float,
        @Dimension topRight: Float,
        @Dimension bottomLeft: Float,
        @Dimension bottomRight: Float
    ) {
        shapeAppearanceModel = shapeAppearanceModel.toBuilder()
            .setTopLeftCornerSize(topLeft)
            .setTopRightCornerSize(topRight)
            .setBottomLeftCornerSize(bottomLeft)
            .setBottomRightCornerSize(bottomRight)
            .build()
    }
}
