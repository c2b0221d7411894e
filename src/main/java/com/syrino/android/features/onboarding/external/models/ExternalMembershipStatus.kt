package com.syrino.android.features.onboarding.external.models

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.App
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.onboarding.external.models.constants.ExternalMembershipProblem
import com.syrino.android.features.onboarding.external.models.rest.response.ExternalMembershipStatusData
import com.syrino.android.presenters.utils.SubscriptionHandler
import timber.log.Timber

/**
 * The signed-in user's membership of the current network, and the problem that keeps them from
 * entering it, if any.
 */
class ExternalMembershipStatus {
    var statusData: ExternalMembershipStatusData = ExternalMembershipStatusData()
    var problem: ExternalMembershipProblem = ExternalMembershipProblem.NONE

    private var switchingBundles = false

    /** Whether the member is moving from one bundle to another (a plan change, not a first join). */
    val isSwitchingBundles: Boolean
        get() = switchingBundles

    fun setSwitchingBundles(switching: Boolean) {
        switchingBundles = switching
    }

    /**
     * Fetches the membership status and works out the problem. A user without one may enter:
     * [onValid] runs. A user who must answer questions or wait for approval is sent to the
     * membership status flow after [onInvalid] runs; a user who must confirm their name is sent to
     * the completion flow instead. A failed fetch runs [onInvalid] and ends in the terminal failure.
     */
    fun diagnose(handler: SubscriptionHandler?, onValid: MNAction, onInvalid: MNAction) {
        refreshMembershipStatus(handler, {
            when (problem) {
                ExternalMembershipProblem.NONE -> {
                    Timber.d("User Membership Status is VALID.")
                    onValid.run()
                }
                ExternalMembershipProblem.NEEDS_TO_DIRECT_JOIN_NETWORK -> {
                    Timber.d("Direct Join -- No Membership Status problem but not a network member yet.")
                    onValid.run()
                }
                ExternalMembershipProblem.NEEDS_TO_CONFIRM_NAME -> {
                    Timber.d("User needs to provide additional information.")
                    ExternalOnboarding.navigator.beginCompletion()
                }
                else -> {
                    Timber.d("User Membership Status is NOT VALID.")
                    onInvalid.run()
                    ExternalOnboarding.navigator.beginMembershipStatus()
                }
            }
        }, { error ->
            Timber.w("Critical error occurred when checking user membership status.")
            onInvalid.run()
            App.beginTerminalFailure(error.toString())
        })
    }

    /**
     * Fetches the membership status of the current network and updates [statusData] and
     * [problem]. A network without a membership status for the user (HTTP 404) means the user has
     * not answered the screening questions yet.
     */
    fun refreshMembershipStatus(handler: SubscriptionHandler?, onSuccess: MNAction, onError: MNConsumer<CommandError>) {
        NetworkPresenter.getMembershipStatus(handler, Network.current().id, { data ->
            statusData = data
            problem = problemOf(data)
            onSuccess.run()
        }, { error ->
            if (error.isStatus(404)) {
                Timber.d("No Invite Request. Answers Required (Recoverable)!")
                statusData = ExternalMembershipStatusData()
                problem = ExternalMembershipProblem.PRIVATE_QUESTIONS_UNANSWERED
                onSuccess.run()
            } else {
                onError.accept(error)
            }
        })
    }

    /**
     * Opens the member's membership status of the bundle [bundleId] for the plan [planId] (with
     * the invite [bundleInviteToken] when they came with one), then fetches it again so that
     * [statusData] and [problem] follow it.
     */
    fun createMembershipStatus(handler: SubscriptionHandler?, bundleId: Long, planId: Long, bundleInviteToken: String?,
                               onSuccess: MNAction, onError: MNConsumer<CommandError>) {
        NetworkPresenter.createInternalMembershipStatus(handler, bundleId, planId, bundleInviteToken, {
            refreshMembershipStatus(handler, onSuccess, onError)
        }, { error -> onError.accept(error) })
    }

    private fun problemOf(data: ExternalMembershipStatusData): ExternalMembershipProblem = when {
        data.isMember -> ExternalMembershipProblem.NONE
        !data.profileQuestionsGateRequired && !data.approvalGateRequired ->
            ExternalMembershipProblem.NEEDS_TO_DIRECT_JOIN_NETWORK
        data.inviteRequestStatus == "approved" -> ExternalMembershipProblem.NONE
        data.inviteRequestStatus == "pending" -> ExternalMembershipProblem.PRIVATE_APPROVAL_PENDING
        // Without a pending request, or after a declined one, the user asks again: a network that
        // only asks for approval has no questions to answer first.
        !data.profileQuestionsGateRequired -> ExternalMembershipProblem.PRIVATE_APPROVAL_UNREQUESTED
        else -> ExternalMembershipProblem.PRIVATE_QUESTIONS_UNANSWERED
    }
}
