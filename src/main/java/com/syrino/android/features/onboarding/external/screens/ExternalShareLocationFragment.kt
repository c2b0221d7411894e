/*
 * Builds its model with the fragment's strategy, and once components are set up it points the
 * footer's Next at a consumer bound to this fragment. The model itself never sets a Next handler.
 */
package com.syrino.android.features.onboarding.external.screens

import app.callbacks.SwitchConsumer
import com.syrino.android.features.onboarding.external.BaseExternalOnboardingComponentFragment

/**
 * Sharing the member's location: Next asks for the location permission.
 */
class ExternalShareLocationFragment : BaseExternalOnboardingComponentFragment<ExternalShareLocationFragmentModel>() {

    override fun onSetupViewModel(): ExternalShareLocationFragmentModel =
        ExternalShareLocationFragmentModel(this).also { it.strategy = strategy }

    override fun onSetupComponents() {
        super.onSetupComponents()
        // Set after super.onSetupComponents, and from the fragment because the consumer takes the
        // fragment itself.
        viewModel.footerModel?.onNextClickHandler = { SwitchConsumer(this, 3).accept(null) }
    }
}
