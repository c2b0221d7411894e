package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * Signing in through the network's single sign-on: the sign-in button opens the provider's page,
 * and once the provider has signed the member in, they enter the network.
 */
class ExternalSSOAuthFragmentModel(
    handler: SubscriptionHandler
) : BaseExternalOnboardingComponentFragmentModel(handler) {

    override val screen: ExternalOnboardingScreen = ExternalOnboardingScreen.SSO_AUTH

    /** The sign-in button; busy while the provider's page is open. */
    val signInButtonModel: ButtonModel = ButtonModel()
}
