/*
 * Rebuilds its single child component whenever the model holds a different attachment object,
 * picking the component by the attachment's class. onPopulateView compares by identity with the
 * last attachment shown, clears the old child, adds the new one if there is one, passes the
 * attachment's emptiness to the model's toggleGone and then lays out again.
 */
package com.syrino.android.features.media.attachments

import com.syrino.android.features.media.attachments.file.FileAttachment
import com.syrino.android.features.media.attachments.file.FileAttachmentComponent
import com.syrino.android.features.media.attachments.image.ImageAttachment
import com.syrino.android.features.media.attachments.image.ImageAttachmentComponent
import com.syrino.android.features.media.attachments.link.LinkAttachment
import com.syrino.android.features.media.attachments.link.external.ExternalLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.video.VideoAttachment
import com.syrino.android.features.media.attachments.video.VideoAttachmentComponent
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent

/**
 * Shows the attachment of a post, comment or draft with the component of its kind, and nothing
 * when there is none.
 */
class MediaAttachmentComposite(model: MediaAttachmentModel) :
    BaseCompositeComponent<MediaAttachmentComposite, MediaAttachmentModel>(model) {

    private var shown: BaseAttachment? = null

    override fun onSetupComponents() = Unit

    override fun onPopulateView() {
        val attachment = model.attachment
        // Identity, not equality: the same object skips all work, while a new object with the same
        // contents still rebuilds. shown starts null, so the first populate always builds.
        if (attachment === shown) return
        shown = attachment
        clearAllComponents()
        createComponent(attachment)?.let { addComponent(it) }
        model.toggleGone(attachment.isEmpty)
        renderLayout()
    }

    override fun onRenderLayout() = Unit

    /**
     * NONE and any other kind map to null, so no child is added; a LinkAttachment always gets the
     * full-size external preview.
     */
    private fun createComponent(attachment: BaseAttachment): BaseComponent<*, *>? = when (attachment) {
        is ImageAttachment -> ImageAttachmentComponent(model, attachment)
        is VideoAttachment -> VideoAttachmentComponent(model, attachment)
        is FileAttachment -> FileAttachmentComponent(model, attachment)
        is LinkAttachment -> ExternalLinkAttachmentDefaultComponent(model, attachment)
        else -> null
    }
}
