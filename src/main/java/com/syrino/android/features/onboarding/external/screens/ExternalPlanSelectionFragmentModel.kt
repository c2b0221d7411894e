package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.app.managers.AppSession
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * Choosing the plan of a bundle to join the network with.
 */
class ExternalPlanSelectionFragmentModel(
    handler: SubscriptionHandler
) : BaseExternalOnboardingComponentFragmentModel(handler) {

    override val screen: ExternalOnboardingScreen = ExternalOnboardingScreen.PLAN_SELECTION

    /** True when the member choosing already has an account they are signed in with. */
    fun isSignedIn(): Boolean = AppSession.hasUserToken()
}
