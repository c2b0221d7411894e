/*
 * Common contract for both space link preview views. Its default method pushes every field of the
 * model's attachment through the setters, then wires the remove button and shows or hides it.
 */
package com.syrino.android.features.media.attachments.link.space

import com.syrino.android.features.media.attachments.link.base.RemovableLinkAttachmentView

interface SpaceLinkAttachmentView : RemovableLinkAttachmentView {
    fun setTitle(text: String)
    fun setImage(url: String)
    fun setDescription(text: String)
    fun setAvatar(avatarUrl: String)
    fun setActionButtonText(actionText: String? = null)
    fun setWithSpaceLinkAttachment(model: SpaceLinkAttachmentModel) {
        model.spaceLinkAttachment.apply {
            setTitle(this.title)
            setImage(this.imageUrl)
            setDescription(this.description)
            setAvatar(this.avatarImageUrl)
            setActionButtonText(this.actionText)
        }
        setOnRemoveListener(model.onRemoveAttachment)
        // The remove button is visible only when the model allows editing.
        toggleRemoveLink(model.allowEdit)
    }
}
