package com.syrino.android.features.live.logging.body

import com.google.gson.annotations.SerializedName

/** The server answered the creator's invitation to speak, sent to attendee [attendeeId]. */
class ApiResponsePromotionSentBody : LivestreamDebugBody(LivestreamDebugBody.API_RESPONSE, "promotion_sent") {
    @SerializedName("attendee_id") var attendeeId: Long = -1
}
