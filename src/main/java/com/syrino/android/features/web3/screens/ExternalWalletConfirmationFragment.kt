/*
 * A one-card onboarding screen: its view model is built with this fragment as the subscription
 * handler, and the confirm card is bound to that model's confirmModel.
 */
package com.syrino.android.features.web3.screens

import com.syrino.android.ui.screens.ScreenCallbackConsumer
import com.syrino.android.features.onboarding.external.BaseExternalOnboardingComponentFragment
import com.syrino.android.features.web3.components.ConfirmWalletComposite

/**
 * The onboarding screen confirming the token-gated plan is bought with the picked wallet.
 */
class ExternalWalletConfirmationFragment : BaseExternalOnboardingComponentFragment<ExternalWalletConfirmationModel>() {

    override fun onSetupViewModel(): ExternalWalletConfirmationModel = ExternalWalletConfirmationModel(this)

    override fun onSetupComponents() {
        super.onSetupComponents()
        // The handler is assigned before the composite is built, so the card is created with its
        // click already routed back to this fragment.
        viewModel.confirmModel.onConfirmClickHandler = ScreenCallbackConsumer(this, 21)
        addBodyComponent(ConfirmWalletComposite(viewModel.confirmModel))
    }
}
