package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComposeFragmentModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * The chooser of the multi-tenant launch: sign in, or find a network to join.
 */
class ExternalChooserComposeFragmentModel(
    handler: SubscriptionHandler
) : BaseExternalOnboardingComposeFragmentModel<ExternalChooserComposeFragmentModel>(handler) {

    override val screen: ExternalOnboardingScreen = ExternalOnboardingScreen.CHOOSER

    fun onSignIn() {
        beginStrategy(ExternalOnboardingStrategy.SIGN_IN)
    }

    /** The network search is the next screen of the launch. */
    fun onSearch() {
        goForward()
    }
}
