package com.syrino.android.features.media.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.syrino.android.R
import com.syrino.android.data.models.CornerRadius
import com.syrino.android.databinding.ThumbnailViewLayoutBinding
import com.syrino.android.extensions.load
import com.syrino.android.extensions.visible

/**
 * An image loaded from a URL, with an optional icon over it (a play button on a video's
 * thumbnail).
 */
class ThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ThumbnailViewLayoutBinding = ThumbnailViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var url: String = ""
        private set

    /**
     * Rounds the corners of the image as [radius] says.
     */
    fun setRounding(radius: CornerRadius) {
        binding.imageView.shapeAppearanceModel = radius.buildShapeAppearanceModel(context)
    }

    /**
     * Shows the image at [url], with the icon [iconRes] over it when given.
     */
    @JvmOverloads
    fun loadThumbnail(url: String?, @DrawableRes iconRes: Int? = null) {
        this.url = url.orEmpty()
        binding.imageView.load(url = url, placeholder = R.drawable.image_placeholder)
        binding.thumbIcon.visible(iconRes != null)
        binding.thumbIconBackground.visible(iconRes != null)
        if (iconRes != null) binding.thumbIcon.setImageResource(iconRes)
    }
}
