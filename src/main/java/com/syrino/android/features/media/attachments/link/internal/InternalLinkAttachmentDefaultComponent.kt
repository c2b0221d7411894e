/*
 * Drives the full-size internal link preview: a tap on the root goes through an ActionRouter, and
 * the remove button follows the model's allowEdit on each populate.
 */
package com.syrino.android.features.media.attachments.link.internal

import android.view.View

import app.tasks.ActionRouter
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.databinding.ComponentInternalLinkAttachmentBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * Renders a internal link attachment at full size; tapping it runs the model's click handler or, without one, opens the link.
 */
class InternalLinkAttachmentDefaultComponent(
    model: InternalLinkAttachmentModel
) : BaseComponent<InternalLinkAttachmentDefaultComponent, InternalLinkAttachmentModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentInternalLinkAttachmentBinding.bind(it) }

    override fun getLayoutResource(): Int {
        return R.layout.component_internal_link_attachment
    }

    override fun onInitializeLayout(view: View) {
        // Each tap builds a new ActionRouter from this component and the number 7 and runs it.
        binding.root.setOnClickListener { ActionRouter(this, 7).run() }
    }

    override fun onPopulateView() {
        binding.embeddedLinkView.toggleRemoveLink(model.allowEdit)
        // When editing is allowed the tap runs onRemoveAttachment as found at tap time, doing
        // nothing if it is null; otherwise the button is hidden with no action.
        binding.embeddedLinkView.setOnRemoveListener(if (model.allowEdit) MNAction { model.onRemoveAttachment?.run() } else null)
    }

    override fun onRenderLayout() {
    }
}
