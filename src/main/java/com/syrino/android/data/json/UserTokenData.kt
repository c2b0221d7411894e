package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * A member's token, as a sign-in answers it; when [mfaRequired] the token only allows the
 * second-factor step ([mfaTotpSetup] when an authenticator still has to be set up).
 */
class UserTokenData : JsonData() {
    @JvmField @SerializedName("token") var tokenString: String = ""
    @JvmField @SerializedName("mfa_required") var mfaRequired: Boolean = false
    @JvmField @SerializedName("mfa_totp_setup") var mfaTotpSetup: Boolean = false

    override fun isEmpty(): Boolean = tokenString.isEmpty()
}
