package com.syrino.android.features.onboarding.internal.models

import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.features.onboarding.internal.models.constants.InternalMembershipProblem
import com.syrino.android.features.onboarding.internal.models.rest.response.InternalMembershipStatusData

/**
 * The membership status of the bundle being joined, as last fetched, and the problem found in it.
 */
class InternalMembershipStatus {
    var data: InternalMembershipStatusData = InternalMembershipStatusData()
    var problem: InternalMembershipProblem = InternalMembershipProblem.UNKNOWN

    /** The gates the bundle puts before its spaces, as the status says. */
    val gateType: BundleThinData.GateType
        get() = BundleThinData.GateType.from(data.profileQuestionsGateRequired, data.approvalGateRequired)
}
