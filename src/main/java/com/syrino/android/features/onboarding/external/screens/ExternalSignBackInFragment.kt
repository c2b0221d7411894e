/*
 * Builds its model with the fragment's strategy, and once components are set up it shows the
 * footer's Next button and sends clicks to a consumer bound to this fragment.
 */
package com.syrino.android.features.onboarding.external.screens

import app.callbacks.SwitchConsumer
import com.syrino.android.features.onboarding.external.BaseExternalOnboardingComponentFragment

/**
 * The member has to sign in again: Next starts the app over.
 */
class ExternalSignBackInFragment : BaseExternalOnboardingComponentFragment<ExternalSignBackInFragmentModel>() {

    override fun onSetupViewModel(): ExternalSignBackInFragmentModel =
        ExternalSignBackInFragmentModel(this).also { it.strategy = strategy }

    override fun onSetupComponents() {
        super.onSetupComponents()
        // Runs only when the model has a footer; with none, the screen has no Next.
        viewModel.footerModel?.apply {
            nextButtonVisible = true
            setNextButtonAsNext()
            // The qualified this is needed because inside apply plain this is the footer model.
            onNextClickHandler = { SwitchConsumer(this@ExternalSignBackInFragment, 4).accept(null) }
        }
    }
}
