/*
 * Connects the compact poll link layout to its model. The tap listener is set on the root once,
 * when the layout is created. Every populate pass fills the preview from the model's poll link,
 * shows the remove button only with allowEdit, and points that button at the model's removal
 * action.
 */
package com.syrino.android.features.media.attachments.link.poll

import android.view.View

import app.tasks.ActionRouter
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.databinding.ComponentPollLinkSmallAttachmentBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * Compact variant of the poll link attachment; tapping it runs the model's click handler or, without one, opens the link.
 */
class PollLinkAttachmentSmallComponent(
    model: PollLinkAttachmentModel
) : BaseComponent<PollLinkAttachmentSmallComponent, PollLinkAttachmentModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentPollLinkSmallAttachmentBinding.bind(it) }

    override fun getLayoutResource(): Int {
        return R.layout.component_poll_link_small_attachment
    }

    override fun onInitializeLayout(view: View) {
        // Installed once at layout creation, so a later model keeps the same listener;
        // ActionRouter receives this component.
        binding.root.setOnClickListener { ActionRouter(this, 20).run() }
    }

    override fun onPopulateView() {
        // Done on every pass, so a reused component never keeps an earlier poll's question or
        // image.
        binding.embeddedLinkView.populate(model.pollLinkAttachment)
        binding.embeddedLinkView.toggleRemoveLink(model.allowEdit)
        // onRemoveAttachment is read inside the lambda, at tap time, so a newly set action applies
        // without repopulating; when allowEdit is false the button is hidden and receives null.
        binding.embeddedLinkView.setOnRemoveListener(if (model.allowEdit) MNAction { model.onRemoveAttachment?.run() } else null)
    }

    override fun onRenderLayout() {
    }
}
