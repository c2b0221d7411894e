/*
 * Wires the compact external link preview to a MediaAttachmentModel: a tap sends the link's URL
 * string to signalClick, and the remove button is shown and active only while the model has a
 * draft.
 */
package com.syrino.android.features.media.attachments.link.external

import android.view.View
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.R
import com.syrino.android.databinding.ComponentExternalLinkSmallAttachmentBinding
import com.syrino.android.features.media.attachments.MediaAttachmentModel
import com.syrino.android.features.media.attachments.link.LinkAttachment
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * The compact preview of a link to another site; tapping it hands the link's URL to the attachment's
 * click handler.
 */
class ExternalLinkAttachmentSmallComponent(model: MediaAttachmentModel, val linkAttachment: LinkAttachment) :
    BaseComponent<ExternalLinkAttachmentSmallComponent, MediaAttachmentModel>(model) {

    val binding by AutoComponentViewBinding(this) { ComponentExternalLinkSmallAttachmentBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_external_link_small_attachment

    override fun onInitializeLayout(view: View) {
        // Bound once at layout time to this component's link, not to whatever attachment the model
        // holds later.
        binding.embeddedLinkView.setOnClickListener { model.signalClick(linkAttachment.link.url) }
    }

    override fun onPopulateView() {
        binding.embeddedLinkView.toggleRemoveLink(model.isRemovable)
        // With no draft the action is null and the button hidden; with one, a tap calls
        // signalRemove, which also runs the model's onRemoveHandler.
        binding.embeddedLinkView.setOnRemoveListener(if (model.isRemovable) MNAction { model.signalRemove() } else null)
    }

    override fun onRenderLayout() = Unit
}
