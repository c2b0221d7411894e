/*
 * Connects the compact plan link layout to its model. The tap listener goes on the root once, at
 * layout creation. On every populate pass, allowEdit decides whether the remove button shows, and
 * the button is handed the model's removal action.
 */
package com.syrino.android.features.media.attachments.link.plan

import android.view.View

import app.tasks.ActionRouter
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.databinding.ComponentPlanLinkSmallAttachmentBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * Compact variant of the plan link attachment; tapping it runs the model's click handler or, without one, opens the link.
 */
class PlanLinkAttachmentSmallComponent(
    model: PlanLinkAttachmentModel
) : BaseComponent<PlanLinkAttachmentSmallComponent, PlanLinkAttachmentModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentPlanLinkSmallAttachmentBinding.bind(it) }

    override fun getLayoutResource(): Int {
        return R.layout.component_plan_link_small_attachment
    }

    override fun onInitializeLayout(view: View) {
        // Set once when the layout is created, so repopulating with another model keeps the same
        // listener; ActionRouter is passed this component.
        binding.root.setOnClickListener { ActionRouter(this, 15).run() }
    }

    override fun onPopulateView() {
        binding.embeddedLinkSmallView.toggleRemoveLink(model.allowEdit)
        // Unlike the full-size component, this layout's view is bound as embeddedLinkSmallView;
        // the lambda fetches onRemoveAttachment at tap time, and with allowEdit false the button
        // is hidden and given null.
        binding.embeddedLinkSmallView.setOnRemoveListener(if (model.allowEdit) MNAction { model.onRemoveAttachment?.run() } else null)
    }

    override fun onRenderLayout() {
    }
}
