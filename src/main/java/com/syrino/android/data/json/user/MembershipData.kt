package com.syrino.android.data.json.user

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.constants.UserRole
import com.syrino.android.data.json.JsonData

/**
 * How the member stands in the network: their [role] and whether they are a limited member (one
 * who joined without a plan and can only look around).
 */
class MembershipData : JsonData() {
    @JvmField @SerializedName("role") var role: UserRole? = null
    @JvmField @SerializedName("is_limited") var isLimited: Boolean = false
    @JvmField @SerializedName("can_leave") var canLeave: Boolean = true
}
