package com.syrino.android.features.onboarding.internal.models.rest.response

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.user.InviteRequestUpdateData

/**
 * The user's membership status of a bundle, as the server keeps it while they go through its
 * gates: the bundle and the plan chosen, which gates the bundle has and how far the user is.
 */
class InternalMembershipStatusData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("plan_id") var planId: Long = -1L
    @JvmField @SerializedName("bundle") var bundle: BundleData = BundleData()
    @JvmField @SerializedName("profile_questions_gate_required") var profileQuestionsGateRequired: Boolean = false
    @JvmField @SerializedName("approval_gate_required") var approvalGateRequired: Boolean = false
    @JvmField @SerializedName("profile_questions_answered") var profileQuestionsAnswered: Boolean = false
    /** The user's access request to the bundle; empty when there is none. */
    @JvmField @SerializedName("invite_request") var inviteRequest: InviteRequestUpdateData = InviteRequestUpdateData()

    override fun isEmpty(): Boolean = id == -1L
}
