/*
 * Connects the collection link preview to its model: a tap on the root goes to an action
 * dispatcher, and the remove button is shown and wired only when the model allows editing.
 */
package com.syrino.android.features.media.attachments.link.collection

import android.view.View

import app.actions2.ActionDispatcher
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.databinding.ComponentCollectionLinkAttachmentBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * Renders a collection link attachment; tapping it runs the model's click handler or, without one, opens the collection.
 */
class CollectionLinkAttachmentComponent(
    model: CollectionLinkAttachmentModel
) : BaseComponent<CollectionLinkAttachmentComponent, CollectionLinkAttachmentModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentCollectionLinkAttachmentBinding.bind(it) }

    override fun getLayoutResource(): Int {
        return R.layout.component_collection_link_attachment
    }

    override fun onInitializeLayout(view: View) {
        // Each tap builds a new ActionDispatcher from this component and the number 22 and runs it
        // at once.
        binding.root.setOnClickListener { ActionDispatcher(this, 22).run() }
    }

    override fun onPopulateView() {
        binding.embeddedLinkView.toggleRemoveLink(model.allowEdit)
        // The action reads onRemoveAttachment at tap time, so a handler set after populate still
        // runs; a null handler makes the tap do nothing.
        binding.embeddedLinkView.setOnRemoveListener(if (model.allowEdit) MNAction { model.onRemoveAttachment?.run() } else null)
    }

    override fun onRenderLayout() {
    }
}
