package com.syrino.android.features.onboarding.internal.screens.user.questions

import com.syrino.android.features.onboarding.internal.models.BaseInternalOnboardingFragmentModel
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * Tells the member that their request to join the bundle waits for the host's approval.
 */
class InternalAlertPendingApprovalOnlyFragmentModel(
    handler: SubscriptionHandler
) : BaseInternalOnboardingFragmentModel(handler) {

    companion object {
        /**
         * The alert's button: the member has read it, and the flow goes on (ending it, as the
         * alert is its last screen).
         */
        @JvmStatic
        fun handleAlertAction(model: InternalAlertPendingApprovalOnlyFragmentModel) {
            model.goForward()
        }
    }
}
