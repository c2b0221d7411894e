package com.syrino.android.features.onboarding.internal.screens

import com.syrino.android.features.onboarding.internal.models.BaseInternalOnboardingFragmentModel
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * Paying for the plan of the bundle being joined.
 */
class InternalPaymentFragmentModel(
    handler: SubscriptionHandler
) : BaseInternalOnboardingFragmentModel(handler)
