package com.syrino.android.features.mfa.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * An authenticator (TOTP) setup the server hands out when a sign-in needs one: the secret to put
 * in the authenticator app and the otpauth link that carries it.
 */
class MFATotpSetup : JsonData() {
    @JvmField @SerializedName("secret") var secret: String = ""
    @JvmField @SerializedName("uri") var uri: String = ""

    override fun isEmpty(): Boolean = secret.isEmpty()
}
