package com.syrino.android.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.annotation.Dimension

/**
 * An [AsyncImageView] for avatars and faces, with a border that is drawn only while
 * [borderEnabled] is set.
 */
class AsyncShapeableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AsyncImageView(context, attrs, defStyleAttr) {

    @Dimension
    private var borderWidth = 0

    var borderEnabled = false
        set(value) {
            field = value
            applyBorder()
        }

    fun setBorderColor(@ColorInt color: Int) {
        strokeColor = ColorStateList.valueOf(color)
    }

    fun setBorderWidth(@Dimension width: Int) {
        borderWidth = width
        applyBorder()
    }

    private fun applyBorder() {
        strokeWidth = if (borderEnabled) borderWidth.toFloat() else 0f
    }
}
