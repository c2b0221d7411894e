package com.syrino.android.features.payments.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.databinding.ComponentBundleCardBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A bundle's card: its name and description, the badge of the bundle the member picked, and the
 * button that picks it (handed to the model's click handler).
 */
class BundleCardComponent(model: BundleCardModel) : BaseComponent<BundleCardComponent, BundleCardModel>(model) {
    private val binding by AutoComponentViewBinding(this) { ComponentBundleCardBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_bundle_card

    override fun onInitializeLayout(view: View) {
        detachRootViewClickListener()
        binding.moreDetailsButton.visible(false)
        binding.playButton.visible(false)
        binding.actionButton.setText(MNString.fromStringRes(R.string.global_join_space))
        binding.actionButton.setOnClickListener { model.signalClick() }
    }

    override fun onPopulateView() {
        binding.title.text = model.name
        binding.salesPitch.text = model.description
        binding.salesPitch.visible(model.description.isNotBlank())
        binding.purchasedBadge.visible(model.isSelected)
    }

    override fun onRenderLayout() {
        // The button is wired once in onInitializeLayout
    }
}
