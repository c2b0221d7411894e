/*
 * Loads the image's thumbnail from its URL with the model's placeholder and routes taps on the
 * thumbnail and on the remove button to the model. Contents are set on populate and button
 * visibility on render, so a change to the draft shows only after the next render.
 */
package com.syrino.android.features.media.attachments.image

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentImageAttachmentBinding
import com.syrino.android.extensions.load
import com.syrino.android.extensions.visible
import com.syrino.android.features.media.attachments.MediaAttachmentModel
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * An attached image; tapping it hands its URL to the attachment's click handler.
 */
class ImageAttachmentComponent(model: MediaAttachmentModel, val attachment: ImageAttachment) :
    BaseComponent<ImageAttachmentComponent, MediaAttachmentModel>(model) {

    val binding by AutoComponentViewBinding(this) { ComponentImageAttachmentBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_image_attachment

    override fun onInitializeLayout(view: View) {
        binding.thumbnailView.setOnClickListener { model.signalClick(attachment.imageUrl) }
        // The listener is always set; only the visibility set in onRenderLayout keeps the button
        // out of reach when there is no draft.
        binding.tipRemoveCroppedImageButton.setOnClickListener { model.signalRemove() }
    }

    override fun onPopulateView() {
        binding.thumbnailView.load(url = attachment.imageUrl, placeholder = model.preloadPlaceholderDrawableRes)
        binding.thumbnailView.contentDescription = attachment.imageUrl
    }

    override fun onRenderLayout() {
        binding.tipRemoveCroppedImageButton.visible(model.isRemovable)
        // This badge is never shown by this component.
        binding.tipSwitchToBackgroundBadge.visible(false)
    }
}
