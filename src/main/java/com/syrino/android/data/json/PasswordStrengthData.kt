package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * How strong the server judges a password: [reject] when it may not be used, with the [message]
 * that says why or how to make it stronger.
 */
class PasswordStrengthData : JsonData() {
    @JvmField @SerializedName("reject") var reject: Boolean = false
    @JvmField @SerializedName("message") var message: String = ""
}
