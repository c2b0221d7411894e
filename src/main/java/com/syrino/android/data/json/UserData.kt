package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * The signed-in member as the session endpoints send it; [newUserToken] is set by sign-in and
 * sign-up.
 */
open class UserData : MemberData() {
    @JvmField @SerializedName("new_user_token") var newUserToken: String = ""
    @JvmField @SerializedName("flex_space_ids") var flexSpaceIds: List<Long> = emptyList()
    @JvmField @SerializedName("host_of") var hostOf: List<Long> = emptyList()
    @JvmField @SerializedName("saved_post_ids") var savedPostIds: List<Long> = emptyList()
}
