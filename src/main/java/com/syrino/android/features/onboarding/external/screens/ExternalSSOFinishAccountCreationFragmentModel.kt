package com.syrino.android.features.onboarding.external.screens

import app.consumers.MultiActionRunnable
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.ContainerModel

/**
 * The last step of an account made through the network's single sign-on: what the sign-on gave is
 * confirmed, and the flow goes on. [busyState] is busy while the step is under way.
 */
class ExternalSSOFinishAccountCreationFragmentModel(
    handler: SubscriptionHandler
) : BaseExternalOnboardingComponentFragmentModel(handler) {

    override val screen: ExternalOnboardingScreen = ExternalOnboardingScreen.SSO_FINISH_ACCOUNT_CREATION

    val busyState: ContainerModel = ContainerModel()

    /** The keyboard's done key confirms the step: the keyboard goes and the flow goes on. */
    fun onImeDone() {
        AppUtil.hideKeyboard()
        busyState.markBusy(true)
        MultiActionRunnable(this, 28).run()
    }
}
