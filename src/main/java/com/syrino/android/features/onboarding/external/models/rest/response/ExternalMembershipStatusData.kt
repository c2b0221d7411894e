package com.syrino.android.features.onboarding.external.models.rest.response

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData
import com.syrino.android.data.json.finance.BundleData

/**
 * The signed-in user's standing in a network: whether they are a member, which gates the network
 * puts before membership and how far the user has come through them.
 */
class ExternalMembershipStatusData : JsonData() {
    @SerializedName("network_id") var networkId: Long = -1L
    @SerializedName("is_member") var isMember: Boolean = false
    @SerializedName("profile_questions_gate_required") var profileQuestionsGateRequired: Boolean = false
    @SerializedName("approval_gate_required") var approvalGateRequired: Boolean = false
    @SerializedName("profile_questions_answered") var profileQuestionsAnswered: Boolean = false
    /** The status of the user's access request (pending, approved or rejected); empty when none. */
    @SerializedName("invite_request_status") var inviteRequestStatus: String = ""
    /** The bundle the user is joining through, with its profile questions; empty when none. */
    @SerializedName("bundle") var bundle: BundleData = BundleData()

    override fun isEmpty(): Boolean = networkId == -1L
}
