package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * The payment went through: the screen shows its check mark, then the flow goes on.
 */
class ExternalPaymentSuccessFragmentModel(
    handler: SubscriptionHandler
) : BaseExternalOnboardingComponentFragmentModel(handler) {

    override val screen: ExternalOnboardingScreen = ExternalOnboardingScreen.PAYMENT_SUCCESS

    /** The screen moves on by itself, so it has no buttons. */
    override val footerModel: ExternalOnboardingFooterModel? = null
}
