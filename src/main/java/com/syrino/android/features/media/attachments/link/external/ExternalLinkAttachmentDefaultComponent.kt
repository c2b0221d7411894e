package com.syrino.android.features.media.attachments.link.external

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentExternalLinkAttachmentBinding
import com.syrino.android.features.media.attachments.MediaAttachmentModel
import com.syrino.android.features.media.attachments.link.LinkAttachment
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * The preview of a link to another site; tapping it hands the link's URL to the attachment's
 * click handler.
 */
class ExternalLinkAttachmentDefaultComponent(model: MediaAttachmentModel, val linkAttachment: LinkAttachment) :
    BaseComponent<ExternalLinkAttachmentDefaultComponent, MediaAttachmentModel>(model) {

    val binding by AutoComponentViewBinding(this) { ComponentExternalLinkAttachmentBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_external_link_attachment

    override fun onInitializeLayout(view: View) {
        binding.embeddedLinkView.setOnClickListener { model.signalClick(linkAttachment.link.url) }
    }

    override fun onPopulateView() {
        binding.embeddedLinkView.populate(linkAttachment.link)
        binding.embeddedLinkView.setOnRemoveClickListener(if (model.isRemovable) ({ model.signalRemove() }) else null)
    }

    override fun onRenderLayout() = Unit
}
