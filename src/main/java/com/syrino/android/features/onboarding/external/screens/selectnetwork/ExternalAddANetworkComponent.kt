/*
 * Shows a fixed "Add a network" row in the network list. It reuses the layout of the saved-network
 * rows but shows the action area and hides the image. Tapping anywhere on the row runs the given
 * action; the model's fields are not read.
 */
package com.syrino.android.features.onboarding.external.screens.selectnetwork

import android.view.View
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.databinding.ComponentNetworkListItemBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * The last row of the list of networks: "Add a network", which runs [onAddNetwork] when tapped.
 */
class ExternalAddANetworkComponent(model: ExternalNetworkListItemModel, private val onAddNetwork: MNAction) :
    BaseComponent<ExternalAddANetworkComponent, ExternalNetworkListItemModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentNetworkListItemBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_network_list_item

    override fun onInitializeLayout(view: View) {
        // The whole row view runs the action, whatever the model holds.
        view.setOnClickListener { onAddNetwork.run() }
    }

    override fun onRenderLayout() {
        // These visibilities mirror the saved-network rows, which hide actionLayout instead.
        binding.actionLayout.visibility = View.VISIBLE
        binding.imageContainer.visibility = View.GONE
    }

    override fun onPopulateView() {
        // The label is a fixed string; the model's name is not used.
        binding.networkTextview.setText(R.string.w3_add_a_network)
    }
}
