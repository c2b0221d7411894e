package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * The features a member has switched on for themselves: whether other members may start a
 * private chat with them.
 */
class MemberFeaturesData : JsonData() {
    @JvmField @SerializedName("private_chat") var privateChat: Boolean = true
}
