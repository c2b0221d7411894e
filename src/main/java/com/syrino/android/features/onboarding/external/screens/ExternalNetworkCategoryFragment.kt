package com.syrino.android.features.onboarding.external.screens

import android.os.Bundle
import android.view.LayoutInflater
import app.consumers.ActionRouter
import app.consumers.SwitchingConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.onboarding.external.BaseExternalOnboardingComponentFragment
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.ui.components.PlaceholderComponent
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.utils.DialogUtil

/**
 * Picking what the network being created is about: a placeholder shows while the categories
 * load, then the list of them.
 */
class ExternalNetworkCategoryFragment : BaseExternalOnboardingComponentFragment<ExternalNetworkCategoryFragmentModel>() {

    val recyclerComponent: RecyclerComponent = RecyclerComponent(RecyclerModel())

    override fun onSetupViewModel(): ExternalNetworkCategoryFragmentModel =
        ExternalNetworkCategoryFragmentModel(this).also { it.strategy = strategy }

    override fun onCreateComponents(inflater: LayoutInflater, savedInstanceState: Bundle?) {
        val placeholder = PlaceholderComponent()
        addBodyComponent(placeholder)
        // The list replaces the placeholder once the categories are there, at once when they were
        // loaded before.
        val showList = ActionRouter(this, placeholder, 17)
        if (viewModel.categories.isNotEmpty()) {
            showList.run()
        } else {
            NetworkPresenter.getOnboardingData(this,
                SwitchingConsumer(ExternalOnboarding.networkRegistration, showList, 24),
                MNConsumer { error -> DialogUtil.showError(error) })
        }
    }
}
