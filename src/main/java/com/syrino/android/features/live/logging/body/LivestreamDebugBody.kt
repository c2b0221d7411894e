package com.syrino.android.features.live.logging.body

import com.google.gson.annotations.SerializedName

/**
 * One entry of a live session's debug log: what happened ([event]), in which part of the app
 * ([category]: a member's action on the screen, or an answer of the server).
 */
abstract class LivestreamDebugBody(
    @SerializedName("category") val category: String,
    @SerializedName("event") val event: String,
) {
    @SerializedName("occurred_at") val occurredAt: Long = System.currentTimeMillis()

    companion object {
        const val UI_INTERACTION = "ui_interaction"
        const val API_RESPONSE = "api_response"
    }
}
