package com.syrino.android.features.onboarding.external.screens

import android.os.Bundle
import android.view.LayoutInflater
import app.handlers.ActionConsumer
import com.syrino.android.app.component.edit.EditComponent
import com.syrino.android.features.onboarding.external.BaseExternalOnboardingComponentFragment
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterComponent
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingHeaderComponent
import com.syrino.android.ui.utils.KeyboardHandler

/**
 * Asking for the list of the member's networks: the email field, with the footer making way for
 * the keyboard while it is open.
 */
class ExternalNetworkListPromptFragment : BaseExternalOnboardingComponentFragment<ExternalNetworkListPromptFragmentModel>() {

    val footerComponent: ExternalOnboardingFooterComponent by lazy { ExternalOnboardingFooterComponent(viewModel.footerModel!!) }

    override fun onSetupViewModel(): ExternalNetworkListPromptFragmentModel =
        ExternalNetworkListPromptFragmentModel(this).also { it.strategy = strategy }

    override fun onSetupComponents() {
        viewModel.headerModel?.let { addHeaderComponent(ExternalOnboardingHeaderComponent(it)) }
        addBodyComponent(EditComponent(viewModel.emailField))
        addFooterComponent(footerComponent)
    }

    override fun onCreateComponents(inflater: LayoutInflater, savedInstanceState: Bundle?) {
        // The footer leaves while the keyboard is open and comes back when it closes.
        KeyboardHandler.bindKeyboardListener(requireView(), this, ActionConsumer(this, 29))
    }
}
