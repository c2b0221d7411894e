/*
 * Shows a space link attachment as a full-size card. It inflates component_space_link_attachment,
 * hands the whole model to the embedded link view to fill, and opens the linked space when the
 * card is tapped.
 */
package com.syrino.android.features.media.attachments.link.space

import android.view.View

import com.syrino.android.R
import com.syrino.android.databinding.ComponentSpaceLinkAttachmentBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class SpaceLinkAttachmentDefaultComponent(
    model: SpaceLinkAttachmentModel
) : BaseComponent<SpaceLinkAttachmentDefaultComponent, SpaceLinkAttachmentModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentSpaceLinkAttachmentBinding.bind(it) }

    override fun getLayoutResource(): Int {
        return R.layout.component_space_link_attachment
    }

    override fun onInitializeLayout(view: View) {
        // The lambda reads model when the tap happens, so it routes to the slug of the model held
        // at that moment.
        binding.root.setOnClickListener {
            TaskRouter.Shared.goTo(SpaceTaskRouter.gotoSpace(model.spaceLinkAttachment.slug))
        }
    }

    override fun onPopulateView() {
        binding.embeddedLinkView.setWithSpaceLinkAttachment(model)
    }

    override fun onRenderLayout() {
    }
}
