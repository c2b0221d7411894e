package com.syrino.android.features.media.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import coil.load

import com.syrino.android.databinding.ThumbnailViewLayoutBinding
import com.syrino.android.extensions.gone

/**
 * The preview image of an attachment or link, loaded from its URL in the background.
 */
class ThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ThumbnailViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.thumbIcon.gone()
        binding.thumbIconBackground.gone()
    }

    fun loadThumbnail(url: String?) {
        binding.imageView.load(url?.takeIf { it.isNotBlank() })
    }
}
