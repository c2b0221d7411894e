/*
 * Drives the full-size event link preview from its model: a tap on the root goes through an action
 * dispatcher, and the remove button follows allowEdit.
 */
package com.syrino.android.features.media.attachments.link.event

import android.view.View

import app.actions2.ActionDispatcher
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.databinding.ComponentEventLinkAttachmentBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * Renders a event link attachment at full size; tapping it runs the model's click handler or, without one, opens the link.
 */
class EventLinkAttachmentDefaultComponent(
    model: EventLinkAttachmentModel
) : BaseComponent<EventLinkAttachmentDefaultComponent, EventLinkAttachmentModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentEventLinkAttachmentBinding.bind(it) }

    override fun getLayoutResource(): Int {
        return R.layout.component_event_link_attachment
    }

    override fun onInitializeLayout(view: View) {
        // A fresh dispatcher is made per tap from this component and the number 23, then run.
        binding.root.setOnClickListener { ActionDispatcher(this, 23).run() }
    }

    override fun onPopulateView() {
        binding.embeddedLinkView.toggleRemoveLink(model.allowEdit)
        // With allowEdit false the button is hidden and gets a null action; with it true a tap
        // runs whatever onRemoveAttachment holds at that moment, or nothing if it is null.
        binding.embeddedLinkView.setOnRemoveListener(if (model.allowEdit) MNAction { model.onRemoveAttachment?.run() } else null)
    }

    override fun onRenderLayout() {
    }
}
