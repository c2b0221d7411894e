package com.syrino.android.features.web3.screens

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.web3.components.ConfirmWalletModel
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.utils.DialogUtil

/**
 * The onboarding screen confirming that the plan picked is bought with the wallet picked (part of
 * plan selection).
 */
class ExternalWalletConfirmationModel(handler: SubscriptionHandler) : BaseExternalOnboardingComponentFragmentModel(handler) {

    override val screen: ExternalOnboardingScreen = ExternalOnboardingScreen.PLAN_SELECTION

    val confirmModel = ConfirmWalletModel(wallet = ExternalOnboarding.userCredentials.selectedWallet)

    /**
     * Asks for access with the picked wallet; on success the onboarding moves on, and either way
     * [onComplete] runs (through [onError] on failure, after the error is shown).
     */
    fun beginAccess(handler: SubscriptionHandler, onComplete: MNAction, onError: MNConsumer<CommandError>) {
        confirmModel.markBusy()
        ExternalOnboarding.requestAccess.submit(handler, MNAction {
            confirmModel.markIdle()
            onComplete.run()
            goForward()
        }, MNConsumer { error ->
            confirmModel.markIdle()
            DialogUtil.showError(error)
            onError.accept(error)
        })
    }
}
