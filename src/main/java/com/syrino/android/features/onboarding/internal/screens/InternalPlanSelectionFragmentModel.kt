package com.syrino.android.features.onboarding.internal.screens

import com.syrino.android.features.onboarding.internal.models.BaseInternalOnboardingFragmentModel
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * Choosing another plan of the bundle being joined.
 */
class InternalPlanSelectionFragmentModel(
    handler: SubscriptionHandler
) : BaseInternalOnboardingFragmentModel(handler)
