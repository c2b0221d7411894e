package com.syrino.android.features.live.models

import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.features.live.constants.LiveBroadcastRole
import com.syrino.android.features.live.data.LiveAttendeeData
import com.syrino.android.utils.sendNavigationCommand

/**
 * The avatar of a member in a live session, with their role there. [attendeeId] is the id the
 * session knows them by; [id] stays the member's.
 */
class LiveAttendeeAvatar(val attendeeData: LiveAttendeeData) :
    Avatar(attendeeData.user, Avatar.UpdateTrackingMode.ALL_STATUS), ParticipantItem {

    var role: LiveBroadcastRole = attendeeData.broadcastRole

    val attendeeId: Long
        get() = attendeeData.attendeeId

    val isHost: Boolean
        get() = role == LiveBroadcastRole.HOST

    val isInvitee: Boolean
        get() = role == LiveBroadcastRole.INVITEE

    val isViewer: Boolean
        get() = role == LiveBroadcastRole.VIEWER

    /** A viewer the creator may invite to speak. */
    val invitable: Boolean
        get() = isViewer && attendeeData.invitable

    fun showProfile() {
        sendNavigationCommand(NavigateToProfile(person.id))
    }
}
