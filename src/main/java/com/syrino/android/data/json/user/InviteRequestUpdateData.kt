package com.syrino.android.data.json.user

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * Where the member's request to join stands ([status]: pending, approved or rejected), and which
 * host decides on it: the host of a private network or the host of a paid one.
 */
class InviteRequestUpdateData : JsonData() {
    @JvmField @SerializedName("status") var status: String = ""
    @JvmField @SerializedName("private_host_approval") var isPrivateHostApproval: Boolean = false
    @JvmField @SerializedName("paid_host_approval") var isPaidHostApproval: Boolean = false

    val isPending: Boolean
        get() = status == "pending"

    override fun isEmpty(): Boolean = status.isEmpty()
}
