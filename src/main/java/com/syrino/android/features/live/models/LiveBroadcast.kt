package com.syrino.android.features.live.models

import androidx.databinding.BaseObservable
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.User
import com.syrino.android.features.live.constants.LiveBroadcastRole
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.data.LiveAttendeeData
import com.syrino.android.presenters.utils.SubscriptionHandler
import java.io.Serializable

/**
 * One member's part in a live session: the session ([liveSpace]), the attendee they joined its
 * meeting as ([attendeeId]) and their media settings for it.
 */
class LiveBroadcast(liveSpace: LiveSpace) : BaseObservable(), Serializable {

    /** The session; a broadcast set up in a space gets its session when it goes live. */
    var liveSpace: LiveSpace = liveSpace
        private set

    /** What the session is called on the air; the creator names it before going live. */
    var title: MNString = MNString.fromString(liveSpace.name)

    /** The attendee id of the member in the session's meeting; -1 until they joined. */
    var attendeeId: Long = -1L

    /** The meeting joined last, if any. */
    var meetingData: ChimeMeetingData? = null

    var isVoiceFocusEnabled: Boolean = false
        private set

    var isBackgroundBlurEnabled: Boolean = false
        private set

    var isCameraMirrored: Boolean = true

    /** How many more attendees can be invited to speak. */
    val remainingSpeakerPlaces: Int
        get() = MAX_SPEAKERS - liveSpace.participantPresence.count(LiveBroadcastRole.HOST) -
            liveSpace.participantPresence.count(LiveBroadcastRole.INVITEE)

    /** Whether anyone watches the session without speaking. */
    val hasViewers: Boolean
        get() = liveSpace.hasViewers

    /** Whether one more attendee can still be invited to speak. */
    val hasRemainingInvites: Boolean
        get() = remainingSpeakerPlaces > 0

    /** Whether the current member started this session. */
    val isCreator: Boolean
        get() = User.hasCurrent() && User.current().id == liveSpace.creatorId

    /** The space the session runs in, when it is loaded. */
    val parentSpace: Space?
        get() = Spaces.get(liveSpace.parentTag.id)

    fun setIsVoiceFocusEnabled(enabled: Boolean) {
        isVoiceFocusEnabled = enabled
    }

    fun setIsBackgroundBlurEnabled(enabled: Boolean) {
        isBackgroundBlurEnabled = enabled
    }

    companion object {
        /** The most speakers (hosts and invited) a session has: the media meeting's video tiles. */
        const val MAX_SPEAKERS = 16

        /** A broadcast of no session. */
        @JvmStatic
        fun empty(): LiveBroadcast = LiveBroadcast(LiveSpace.EMPTY)

        /**
         * Takes the attendees listed for the meeting [meetingData] joined by [broadcast] into the
         * session's participants, then hands the meeting on to [onReady].
         */
        @JvmStatic
        fun handleMeetingList(
            broadcast: LiveBroadcast,
            onReady: MNConsumer<Any?>,
            meetingData: ChimeMeetingData,
            items: List<*>,
        ) {
            broadcast.meetingData = meetingData
            broadcast.attendeeId = meetingData.attendeeId
            items.filterIsInstance<LiveAttendeeData>().forEach {
                broadcast.liveSpace.participantPresence.addWithRole(LiveAttendeeAvatar(it), it.broadcastRole)
            }
            onReady.accept(meetingData)
        }
    }

    // The member's role and meeting in the session, as the live broadcast screen uses them

    /** The space a new session of this broadcast is started in. */
    var parentSpaceId: Long = liveSpace.parentTag.id

    /** Whether the member's camera is readied to go on the air when the meeting is joined. */
    var isCameraInitialized: Boolean = false
        private set

    /** Whether the member speaks in the session: its creator, or a host by the meeting they joined. */
    val isSpeaker: Boolean
        get() = isCreator || meetingData?.broadcastRole == LiveBroadcastRole.HOST

    /** Readies the member's camera, so that it goes on the air with the meeting. */
    fun initializeCamera() {
        isCameraInitialized = true
    }

    /** Takes [meeting] as the member's meeting in the session and tells the observers. */
    fun takeMeeting(meeting: ChimeMeetingData) {
        meetingData = meeting
        attendeeId = meeting.attendeeId
        if (!meeting.liveSpace.isEmpty()) liveSpace = LiveSpace.getOrCreate(meeting.liveSpace)
        notifyChange()
    }

    /**
     * Joins the session's meeting as a speaker: the creator puts the session on the air under its
     * [title], an invited host joins its meeting. [onSuccess] runs once the meeting is taken.
     */
    fun joinAsSpeaker(handler: SubscriptionHandler?, onSuccess: MNAction, onError: MNConsumer<in CommandError>) {
        val onMeeting = MNConsumer<ChimeMeetingData> { meeting ->
            takeMeeting(meeting)
            onSuccess.run()
        }
        if (isCreator) {
            val name = if (handler != null) title.get(handler.viewContext).trim() else liveSpace.name
            NetworkPresenter.startLiveBroadcast(handler, liveSpace.id, name, onMeeting, onError)
        } else {
            NetworkPresenter.joinLiveSpace(handler, liveSpace.id, onMeeting, onError)
        }
    }

    /** Declines the invitation to speak in the session; the member stays a viewer. */
    fun declineInvite(handler: SubscriptionHandler?) {
        NetworkPresenter.updateLiveHost(handler, liveSpace.id, attendeeId, "decline",
            MNConsumer { attendee -> liveSpace.participantPresence.addWithRole(LiveAttendeeAvatar(attendee), attendee.broadcastRole) },
            MNConsumer { })
    }

    /** Forgets the meeting the member was in, before the broadcast is set up again. */
    fun clearBroadcastData() {
        meetingData = null
        attendeeId = -1L
        isCameraInitialized = false
        notifyChange()
    }
}
