package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * The app token the server hands out for the app's own (not a member's) requests.
 */
class AppTokenData : JsonData() {
    @JvmField @SerializedName("token") var tokenString: String = ""

    override fun isEmpty(): Boolean = tokenString.isEmpty()
}
