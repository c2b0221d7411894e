/*
 * Shows one attached video through the model. The tap and remove actions are signalled to the
 * shared MediaAttachmentModel, which receives the attachment on a tap. Both the thumbnail and the
 * tap depend on whether the video is still processing, meaning its status is anything other than
 * "complete".
 */
package com.syrino.android.features.media.attachments.video

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentVideoAttachmentBinding
import com.syrino.android.features.media.attachments.MediaAttachmentModel
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * An attached video: its thumbnail, or that it is still being converted.
 */
class VideoAttachmentComponent(model: MediaAttachmentModel, val attachment: VideoAttachment) :
    BaseComponent<VideoAttachmentComponent, MediaAttachmentModel>(model) {

    val binding by AutoComponentViewBinding(this) { ComponentVideoAttachmentBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_video_attachment

    override fun onInitializeLayout(view: View) {
        // Reads isProcessing at tap time, so a tap on a video still being converted is ignored
        // instead of being signalled.
        binding.videoUpload.setOnClickListener { if (!attachment.isProcessing) model.signalClick(attachment) }
    }

    override fun onPopulateView() {
        // A processing video gets the processing state instead of its thumbnail.
        if (attachment.isProcessing) binding.videoUpload.showProcessing() else binding.videoUpload.showThumbnail(attachment.thumbnailUrl)
        // With isRemovable false the close listener is null; otherwise tapping close signals
        // removal through the model.
        binding.videoUpload.setOnCloseClickListener(if (model.isRemovable) ({ model.signalRemove() }) else null)
    }

    override fun onRenderLayout() = Unit
}
