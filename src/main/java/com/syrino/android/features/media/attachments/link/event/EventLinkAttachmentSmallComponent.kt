/*
 * Drives the compact event link preview: a tap on the root goes through an action dispatcher with
 * the number 24, and the remove button is shown and wired only while allowEdit is true.
 */
package com.syrino.android.features.media.attachments.link.event

import android.view.View

import app.actions2.ActionDispatcher
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.databinding.ComponentEventLinkSmallAttachmentBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * Compact variant of the event link attachment; tapping it runs the model's click handler or, without one, opens the link.
 */
class EventLinkAttachmentSmallComponent(
    model: EventLinkAttachmentModel
) : BaseComponent<EventLinkAttachmentSmallComponent, EventLinkAttachmentModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentEventLinkSmallAttachmentBinding.bind(it) }

    override fun getLayoutResource(): Int {
        return R.layout.component_event_link_small_attachment
    }

    override fun onInitializeLayout(view: View) {
        // Set once when the layout is built; later model changes do not alter what this tap does.
        binding.root.setOnClickListener { ActionDispatcher(this, 24).run() }
    }

    override fun onPopulateView() {
        binding.embeddedLinkSmallView.toggleRemoveLink(model.allowEdit)
        // Both steps repeat on every populate, so a changed allowEdit takes effect on the next
        // one; the action looks up onRemoveAttachment only when tapped.
        binding.embeddedLinkSmallView.setOnRemoveListener(if (model.allowEdit) MNAction { model.onRemoveAttachment?.run() } else null)
    }

    override fun onRenderLayout() {
    }
}
