/*
 * Request body whose single email field Gson serializes under the "email" key.
 */
package com.syrino.android.features.emailverification.data.requests

import com.google.gson.annotations.SerializedName

data class SendVerificationEmailBody(
    @SerializedName("email")
    val email: String = ""
)
