package com.syrino.android.ui.views

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.constants.IconSize

/**
 * An image view for icons. Once an [IconSize] is set it is measured as a square of that size,
 * whatever its layout parameters say.
 */
class IconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var iconSize: IconSize? = null

    fun setIconSize(size: IconSize) {
        iconSize = size
        requestLayout()
    }

    /** Lays [color] over the icon; an empty colour removes the overlay. */
    fun setForegroundColor(color: MNColor) {
        foreground = if (color.isEmpty()) null else ColorDrawable(color.get(context))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = iconSize
        if (size == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val spec = MeasureSpec.makeMeasureSpec(size.getDimenFromIconSize(this), MeasureSpec.EXACTLY)
            super.onMeasure(spec, spec)
        }
    }
}
