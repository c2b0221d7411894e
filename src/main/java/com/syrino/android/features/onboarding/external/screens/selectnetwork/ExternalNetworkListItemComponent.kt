package com.syrino.android.features.onboarding.external.screens.selectnetwork

import android.view.View
import app.ui.clicks.TaggedClickListener
import com.syrino.android.R
import com.syrino.android.databinding.ComponentNetworkListItemBinding
import com.syrino.android.extensions.load
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * One saved network in the list of networks: its icon and name; a tap switches to it.
 */
class ExternalNetworkListItemComponent(model: ExternalNetworkListItemModel) :
    BaseComponent<ExternalNetworkListItemComponent, ExternalNetworkListItemModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentNetworkListItemBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_network_list_item

    override fun onInitializeLayout(view: View) {
        view.setOnClickListener(TaggedClickListener(this, SWITCH_TO_NETWORK))
    }

    override fun onRenderLayout() {
        binding.actionLayout.visibility = View.GONE
    }

    override fun onPopulateView() {
        binding.networkTextview.text = model.name
        binding.networkIcon.load(model.iconUrl)
    }

    private companion object {
        /** The click kind that switches to the network of the item. */
        const val SWITCH_TO_NETWORK = 29
    }
}
