package com.syrino.android.features.flexspaces.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.constants.UserRole
import com.syrino.android.data.json.JsonData

/**
 * A flex space as a member's profile lists it: its name, avatar and color, and the member's role
 * in it (none for a plain member).
 */
class FlexSpaceMicroWithRoleData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("name") var name: String = ""
    @JvmField @SerializedName("avatar_url") var avatarUrl: String = ""
    @JvmField @SerializedName("color") var color: String = ""
    @JvmField @SerializedName("role") var role: UserRole? = null

    override fun isEmpty(): Boolean = id == -1L
}
