package com.syrino.android.features.onboarding.external.screens.user.questions

import com.syrino.android.app.managers.AppSession
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingHeaderModel
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * The header super title is set after super, so the fallback replaces whatever the base set.
 */
class ExternalAlertPendingApprovalOnlyFragmentModel(
        handler: SubscriptionHandler
) : ExternalAlertPendingApprovalFragmentModel(handler) {
    override fun onSetupHeaderModel(model: ExternalOnboardingHeaderModel) {
        super.onSetupHeaderModel(model)
        model.superTitle = fallbackHeaderSuperTitle
    }

    /**
     * Regular monitoring starts after the membership status refresh completes. On failure,
     * the regular monitoring still starts.
     */
    override fun startInviteRequestUpdateMonitoring() {
        // Refresh the membership status first, then start the regular monitoring
        AppSession.membershipStatus.refreshMembershipStatus(
            handler,
            { super.startInviteRequestUpdateMonitoring() },
            { super.startInviteRequestUpdateMonitoring() }
        )
    }

    /** The base's monitoring itself, which runs once the membership status is refreshed. */
    fun superStartInviteRequestUpdateMonitoring() {
        super.startInviteRequestUpdateMonitoring()
    }
}
