package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * A LinkedIn access token, as the server got it for a LinkedIn authorization code.
 */
class LinkedInTokenData : JsonData() {
    @JvmField @SerializedName("token") var token: String = ""
    @JvmField @SerializedName("expires_in") var expiresIn: Long = 0

    override fun isEmpty(): Boolean = token.isBlank()
}
