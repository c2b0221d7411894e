/*
 * Compact counterpart of the default space link component. It inflates
 * component_space_link_small_attachment and lets the small embedded view fill itself from the
 * model. On tap it first routes to the linked space and then signals the model's click.
 */
package com.syrino.android.features.media.attachments.link.space

import android.view.View

import com.syrino.android.R
import com.syrino.android.databinding.ComponentSpaceLinkSmallAttachmentBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class SpaceLinkAttachmentSmallComponent(
    model: SpaceLinkAttachmentModel
) : BaseComponent<SpaceLinkAttachmentSmallComponent, SpaceLinkAttachmentModel>(model) {
    private val binding by AutoComponentViewBinding(this) { ComponentSpaceLinkSmallAttachmentBinding.bind(it) }

    override fun getLayoutResource(): Int {
        return R.layout.component_space_link_small_attachment
    }

    override fun onInitializeLayout(view: View) {
        binding.root.setOnClickListener {
            // Routing runs before the click signal, so any handler the model notifies sees
            // navigation already requested.
            TaskRouter.Shared.goTo(SpaceTaskRouter.gotoSpace(model.spaceLinkAttachment.slug))
            onAction()
        }
    }

    override fun onPopulateView() {
        binding.embeddedLinkSmallView.setWithSpaceLinkAttachment(model)
    }

    override fun onRenderLayout() {
    }

    /** Tells the model's click handler, if there is one, that the attachment was tapped. */
    private fun onAction() {
        model.signalClick()
    }
}
