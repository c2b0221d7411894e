package com.syrino.android.features.media.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.syrino.android.databinding.VideoUploadThumbnailViewLayoutBinding

/**
 * The thumbnail of a video being uploaded, with its top bar, progress and processing state.
 */
class VideoUploadThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        VideoUploadThumbnailViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
