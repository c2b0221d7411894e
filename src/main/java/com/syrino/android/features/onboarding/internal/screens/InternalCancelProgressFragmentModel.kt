package com.syrino.android.features.onboarding.internal.screens

import com.syrino.android.features.onboarding.internal.models.BaseInternalOnboardingFragmentModel
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * Asks whether to drop the progress made in joining the bundle (answers, access request, plan); the
 * flow goes on once it is dropped.
 */
class InternalCancelProgressFragmentModel(
    handler: SubscriptionHandler
) : BaseInternalOnboardingFragmentModel(handler)
