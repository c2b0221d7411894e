package com.syrino.android.features.media.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.syrino.android.R
import com.syrino.android.databinding.VideoUploadThumbnailViewLayoutBinding
import com.syrino.android.extensions.visible

/**
 * A video's thumbnail with a play icon, or, while the video is uploaded or converted, its
 * progress.
 */
class VideoUploadThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: VideoUploadThumbnailViewLayoutBinding =
        VideoUploadThumbnailViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun showThumbnail(url: String) {
        binding.videoProcessingView.visible(false)
        binding.progressLayout.visible(false)
        binding.thumbnail.loadThumbnail(url, R.drawable.ic_play)
    }

    /**
     * The video is on the server and being converted.
     */
    fun showProcessing() {
        binding.videoProcessingView.visible(true)
        binding.progressLayout.visible(false)
    }

    /**
     * The video is being uploaded; [percent] of it is sent.
     */
    fun showProgress(percent: Int) {
        binding.progressLayout.visible(true)
        binding.progressBar.progress = percent
        binding.progressLabel.text = "$percent%"
    }

    fun setOnCloseClickListener(onClose: (() -> Unit)?) {
        binding.closeButton.visible(onClose != null)
        binding.closeButton.setOnClickListener { onClose?.invoke() }
    }
}
