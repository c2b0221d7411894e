/*
 * Shows a spinner as the whole body of the last onboarding screen. The fragment gets its model
 * from the strategy and asks it to raise the curtain on every resume; the model itself keeps that
 * to one load.
 */
package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.app.component.spinner.SpinnerComponent
import com.syrino.android.features.onboarding.external.BaseExternalOnboardingComponentFragment
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen

/**
 * The welcome that shows while the app opens after onboarding.
 */
class ExternalRaiseCurtainFragment : BaseExternalOnboardingComponentFragment<ExternalRaiseCurtainFragmentModel>() {

    /**
     * The strategy builds the model for RAISE_CURTAIN, and the cast throws if it returns another
     * type.
     */
    override fun onSetupViewModel(): ExternalRaiseCurtainFragmentModel =
        strategy.createViewModel(this, ExternalOnboardingScreen.RAISE_CURTAIN) as ExternalRaiseCurtainFragmentModel

    /**
     * Lazy, so viewModel is read only on first use, when components are set up.
     */
    val spinnerComponent: SpinnerComponent by lazy { SpinnerComponent(viewModel.spinnerModel) }

    override fun onSetupComponents() {
        super.onSetupComponents()
        addBodyComponent(spinnerComponent)
    }

    override fun onResume() {
        super.onResume()
        // Resume can come many times, for example after the app returns from the background.
        viewModel.raiseCurtain()
    }
}
