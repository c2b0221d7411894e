/*
 * Shows a chat message's thumbnail through one MediaAttachmentComposite that lasts as long as the
 * component. Layout initialisation attaches the composite to the preview view and sets its
 * placeholder and click handler. Each populate then replaces the attachment with an image built
 * from the message's thumbnail URL.
 */
package com.syrino.android.features.chat.component.detail.message

import android.view.View
import com.syrino.android.R
import com.syrino.android.data.json.AssetData
import com.syrino.android.databinding.ComponentChatThumbnailBinding
import com.syrino.android.features.chat.component.detail.ChatMessageModel
import com.syrino.android.features.media.attachments.MediaAttachmentComposite
import com.syrino.android.features.media.attachments.MediaAttachmentModel
import com.syrino.android.features.media.attachments.image.ImageAttachment
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class ChatThumbnailComponent(
    model: ChatMessageModel
) : BaseComponent<ChatThumbnailComponent, ChatMessageModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentChatThumbnailBinding.bind(it) }
    override fun getLayoutResource() = R.layout.component_chat_thumbnail

    /**
     * The composite starts with an empty model, and the hooks below fill in that same model
     * instead of replacing it.
     */
    private val attachmentComposite: MediaAttachmentComposite = MediaAttachmentComposite(MediaAttachmentModel())

    override fun onInitializeLayout(view: View) {
        attachmentComposite.attachRootView(binding.attachmentPreviewLayout.root)
        attachmentComposite.model.apply {
            this.preloadPlaceholderDrawableRes = R.drawable.rect_theme
            // Only String action values are passed to MBDeepLinker. The when has no other branch,
            // so values of any other type are ignored.
            this.onClickHandler = { action ->
                when (action.value) {
                    is String -> MBDeepLinker.launch(action.value)
                }
            }
        }
    }

    override fun onPopulateView() {
        attachmentComposite.model.apply {
            this.attachment = ImageAttachment.create(AssetData().apply {
                // The label selects the component's chat model, because the enclosing apply blocks
                // change the receiver.
                assetUrl = this@ChatThumbnailComponent.model.message.thumbnailUrl
            })
            // This is called only after the new attachment has been assigned.
            this.markDirty()
        }
    }

    override fun onRenderLayout() { }

}
