/*
 * Connects the full-size plan link layout to its model. The root's tap listener is installed once
 * at layout creation. Each populate pass reads allowEdit to show or hide the remove button and
 * gives it the model's removal action.
 */
package com.syrino.android.features.media.attachments.link.plan

import android.view.View

import app.tasks.ActionRouter
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.databinding.ComponentPlanLinkAttachmentBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * Renders a plan link attachment at full size; tapping it runs the model's click handler or, without one, opens the link.
 */
class PlanLinkAttachmentDefaultComponent(
    model: PlanLinkAttachmentModel
) : BaseComponent<PlanLinkAttachmentDefaultComponent, PlanLinkAttachmentModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentPlanLinkAttachmentBinding.bind(it) }

    override fun getLayoutResource(): Int {
        return R.layout.component_plan_link_attachment
    }

    override fun onInitializeLayout(view: View) {
        // Installed once here, not per populate, so changing the model never stacks or resets
        // listeners; ActionRouter receives this component.
        binding.root.setOnClickListener { ActionRouter(this, 14).run() }
    }

    override fun onPopulateView() {
        binding.embeddedLinkView.toggleRemoveLink(model.allowEdit)
        // The lambda looks up onRemoveAttachment only on tap, so a replaced action is honoured
        // without repopulating; without allowEdit the listener gets null and the button is hidden.
        binding.embeddedLinkView.setOnRemoveListener(if (model.allowEdit) MNAction { model.onRemoveAttachment?.run() } else null)
    }

    override fun onRenderLayout() {
    }
}
