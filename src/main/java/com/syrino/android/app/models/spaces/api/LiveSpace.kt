package com.syrino.android.app.models.spaces.api

import com.syrino.android.BR
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.LiveSpaceImpl
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.models.Tag
import com.syrino.android.extensions.empty
import com.syrino.android.features.live.data.LiveSpaceData
import com.syrino.android.features.live.models.LiveAttendeeAvatar
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.features.live.models.LiveParticipantPresence
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * A live session: a stream a host runs in a space (its [parentTag]), with the members watching.
 */
interface LiveSpace : NonOwnableSpace
{
    /** The space the session runs in. */
    val parentTag: Tag

    val creator: PersonThinData

    /** Where the stream plays from. */
    val url: String

    /** Width over height of the stream. */
    val aspectRatio: Float

    val isPortrait: Boolean
        get() = aspectRatio < 1f

    /** Whether the stream is on the air. */
    val isTransmitting: Boolean

    val memberCount: Int

    val hostCount: Int

    val viewers: List<PersonThinData>

    val hasViewers: Boolean
        get() = memberCount - hostCount > 0

    /** The number of people in the session, shortened for a badge (1.2K). */
    val abbreviatedCount: String

    /** Whether the stream is shown picture-in-picture. */
    var isInPip: Boolean

    /** The session's attendees by role, as its participants list shows them. */
    val participantPresence: LiveParticipantPresence

    /** The creator invites the viewer [avatar] to speak. */
    fun inviteHost(avatar: LiveAttendeeAvatar)

    /** The creator sends the pending invitation of [avatar] again. */
    fun resendHostInvite(avatar: LiveAttendeeAvatar)

    /** The creator takes back the invitation of [avatar]. */
    fun cancelHostInvite(avatar: LiveAttendeeAvatar)

    /** The creator makes the host [avatar] a viewer again. */
    fun removeHost(avatar: LiveAttendeeAvatar)

    /** The current member, invited as [avatar], becomes a host. */
    fun acceptHostInvite(avatar: LiveAttendeeAvatar)

    /** The current member, a host as [avatar], goes back to viewing. */
    fun leaveHosts(avatar: LiveAttendeeAvatar)

    object EMPTY : LiveSpace, NonOwnableSpace by NonOwnableSpace.EMPTY
    {
        override val parentTag: Tag = Tag.create(null)
        override val creator: PersonThinData = PersonThinData()
        override val url: String = String.empty()
        override val aspectRatio: Float = 16f / 9f
        override val isTransmitting: Boolean = false
        override val memberCount: Int = 0
        override val hostCount: Int = 0
        override val viewers: List<PersonThinData> = emptyList()
        override val abbreviatedCount: String = "0"
        override var isInPip: Boolean
            get() = false
            set(value) = Unit
        override val participantPresence: LiveParticipantPresence = LiveParticipantPresence(-1L)
        // No session: there is nobody to invite or remove.
        override fun inviteHost(avatar: LiveAttendeeAvatar) = Unit
        override fun resendHostInvite(avatar: LiveAttendeeAvatar) = Unit
        override fun cancelHostInvite(avatar: LiveAttendeeAvatar) = Unit
        override fun removeHost(avatar: LiveAttendeeAvatar) = Unit
        override fun acceptHostInvite(avatar: LiveAttendeeAvatar) = Unit
        override fun leaveHosts(avatar: LiveAttendeeAvatar) = Unit
    }

    companion object
    {
        /**
         * The live space for [data]: the one already loaded with its id takes the new data.
         */
        @JvmStatic
        fun getOrCreate(data: LiveSpaceData): LiveSpace = LiveSpaceImpl.from(data)

        /**
         * Loads the live space [liveSpaceId] from the server even when it is loaded already; a
         * session on the air joins the network's online live spaces.
         */
        @JvmStatic
        fun forceFetch(handler: SubscriptionHandler?, liveSpaceId: Long, onSuccess: MNConsumer<LiveSpace>, onError: MNConsumer<CommandError>)
        {
            Space.refresh(handler, liveSpaceId, null, null, { space ->
                if (space !is LiveSpace)
                {
                    onError.accept(CommandError.genericError())
                    return@refresh
                }
                if (space.isTransmitting)
                {
                    Network.current().onlineLiveSpaces.dynamicAdd(space)
                    space.notifyPropertyChanged(BR.onlineViewerCount)
                }
                onSuccess.accept(space)
            }, onError)
        }

        // A live session started from the live broadcast screen

        /**
         * Starts a new live session for [broadcast] in its parent space, under the broadcast's
         * title, and takes the meeting the host joins into the broadcast; then [onSuccess] runs.
         */
        @JvmStatic
        fun createAndJoin(handler: SubscriptionHandler?, broadcast: LiveBroadcast, onSuccess: MNAction, onError: MNConsumer<in CommandError>)
        {
            val title = if (handler != null) broadcast.title.get(handler).trim() else broadcast.liveSpace.name
            NetworkPresenter.createLiveSpace(handler, broadcast.parentSpaceId, title, MNConsumer { meeting ->
                broadcast.takeMeeting(meeting)
                onSuccess.run()
            }, onError)
        }
    }
}
