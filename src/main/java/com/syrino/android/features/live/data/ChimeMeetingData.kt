package com.syrino.android.features.live.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData
import com.syrino.android.features.live.constants.LiveBroadcastRole

/**
 * What the server hands out to join a live session's media meeting: the meeting, the attendee the
 * member joins as, the token and audio host the media client needs, the member's role and the
 * session itself.
 */
class ChimeMeetingData : JsonData() {
    @JvmField @SerializedName("meeting_id") var meetingId: String = ""
    @JvmField @SerializedName("attendee_id") var attendeeId: Long = -1L
    @JvmField @SerializedName("external_attendee_id") var externalAttendeeId: String = ""
    @JvmField @SerializedName("join_token") var joinToken: String = ""
    @JvmField @SerializedName("media_region") var mediaRegion: String = ""
    @JvmField @SerializedName("audio_host_url") var audioHostUrl: String = ""
    @JvmField @SerializedName("role") var role: String = ""
    @JvmField @SerializedName("live_space") var liveSpace: LiveSpaceData = LiveSpaceData()

    val broadcastRole: LiveBroadcastRole
        get() = LiveBroadcastRole.fromValue(role)

    override fun isEmpty(): Boolean = meetingId.isEmpty()
}
