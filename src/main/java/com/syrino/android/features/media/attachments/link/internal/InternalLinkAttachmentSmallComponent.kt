/*
 * Connects the compact internal link layout to its model. The tap listener is set once, when the
 * layout is created. Each populate pass then reads allowEdit to show or hide the remove button and
 * wires that button to the model's removal action.
 */
package com.syrino.android.features.media.attachments.link.internal

import android.view.View

import app.tasks.ActionRouter
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.databinding.ComponentInternalLinkSmallAttachmentBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * Compact variant of the internal link attachment; tapping it runs the model's click handler or, without one, opens the link.
 */
class InternalLinkAttachmentSmallComponent(
    model: InternalLinkAttachmentModel
) : BaseComponent<InternalLinkAttachmentSmallComponent, InternalLinkAttachmentModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentInternalLinkSmallAttachmentBinding.bind(it) }

    override fun getLayoutResource(): Int {
        return R.layout.component_internal_link_small_attachment
    }

    override fun onInitializeLayout(view: View) {
        // Set here rather than in onPopulateView, so a model change needs no new listener;
        // ActionRouter is handed this component.
        binding.root.setOnClickListener { ActionRouter(this, 8).run() }
    }

    override fun onPopulateView() {
        binding.embeddedLinkView.toggleRemoveLink(model.allowEdit)
        // The lambda reads onRemoveAttachment when the button is tapped, so a newer action on the
        // model is used without repopulating; when allowEdit is false the action is null and the
        // button is hidden.
        binding.embeddedLinkView.setOnRemoveListener(if (model.allowEdit) MNAction { model.onRemoveAttachment?.run() } else null)
    }

    override fun onRenderLayout() {
    }
}
