package com.syrino.android.features.onboarding.internal.models

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.features.onboarding.internal.models.constants.InternalMembershipProblem
import com.syrino.android.features.onboarding.internal.models.rest.response.InternalMembershipStatusData
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * The membership status of the bundle being joined, as last fetched, and the problem found in it.
 */
class InternalMembershipStatus {
    var data: InternalMembershipStatusData = InternalMembershipStatusData()
    var problem: InternalMembershipProblem = InternalMembershipProblem.UNKNOWN

    /** The gates the bundle puts before its spaces, as the status says. */
    val gateType: BundleThinData.GateType
        get() = BundleThinData.GateType.from(data.profileQuestionsGateRequired, data.approvalGateRequired)

    /**
     * Drops the progress made in joining the bundle [bundleId]; once the server has dropped it, the
     * status held here is cleared and [onSuccess] runs, otherwise [onError] gets the error.
     */
    fun cancelProgress(handler: SubscriptionHandler?, bundleId: Long, onSuccess: MNAction, onError: MNConsumer<in CommandError>) {
        NetworkPresenter.cancelInternalMembershipStatus(handler, bundleId, MNAction {
            data = InternalMembershipStatusData()
            problem = InternalMembershipProblem.UNKNOWN
            onSuccess.run()
        }, onError)
    }
}
