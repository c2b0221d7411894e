package com.syrino.android.features.live.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * The payload of a realtime event about one attendee of a live session's video: who they are in the
 * meeting and in the app, with the member's name and picture.
 */
class LiveVideoAttendeeUpdateData : JsonData() {
    @JvmField @SerializedName("live_space_id") var liveSpaceId: Long = -1L
    @JvmField @SerializedName("attendee_id") var attendeeId: Long = -1L
    @JvmField @SerializedName("attendee_external_id") var attendeeExternalId: String = ""
    @JvmField @SerializedName("user_first_name") var userFirstName: String = ""
    @JvmField @SerializedName("user_last_name") var userLastName: String = ""
    @JvmField @SerializedName("user_avatar_url") var userAvatarUrl: String = ""

    override fun isEmpty(): Boolean = attendeeId == -1L
}
