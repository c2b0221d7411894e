package com.syrino.android.features.live.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.features.live.constants.LiveBroadcastRole

/**
 * A member in a live session as the server sends it: the attendee id the app knows them by, the id
 * the media meeting knows them by ([externalId]), their role and the member.
 */
class LiveAttendeeData : JsonData() {
    @JvmField @SerializedName("id") var attendeeId: Long = -1L
    @JvmField @SerializedName("external_id") var externalId: String = ""
    @JvmField @SerializedName("role") var role: String = ""
    /** Whether the creator can invite this attendee to speak. */
    @JvmField @SerializedName("invitable") var invitable: Boolean = false
    @JvmField @SerializedName("user") var user: PersonThinData = PersonThinData()

    val broadcastRole: LiveBroadcastRole
        get() = LiveBroadcastRole.fromValue(role)

    /** Speakers are the hosts on the air. */
    fun isSpeaker(): Boolean = broadcastRole == LiveBroadcastRole.HOST

    fun isViewer(): Boolean = broadcastRole == LiveBroadcastRole.VIEWER

    fun isInvitee(): Boolean = broadcastRole == LiveBroadcastRole.INVITEE

    override fun isEmpty(): Boolean = attendeeId == -1L
}
