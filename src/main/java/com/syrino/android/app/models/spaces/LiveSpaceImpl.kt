/*
 * Exposes a LiveSpaceData through getters that read the current data on every call, plus a few
 * values derived from it. The host methods send one attendee and an action to the server through
 * NetworkPresenter, with no subscription handler. They put each person the server returns into
 * participantPresence with that person's broadcast role, and errors go to DialogUtil.showError.
 * from goes through Spaces.update. applyLiveSpaceData installs reloaded data and then runs the
 * caller's callback.
 */
package com.syrino.android.app.models.spaces

import com.syrino.android.app.callbacks.MNAction

import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.models.Tag
import com.syrino.android.features.live.data.LiveSpaceData
import com.syrino.android.features.live.models.LiveAttendeeAvatar
import com.syrino.android.features.live.models.LiveParticipantPresence
import com.syrino.android.ui.utils.DialogUtil

/**
 * A loaded live session.
 */
class LiveSpaceImpl(data: LiveSpaceData) : SpaceImpl<LiveSpaceData>(data), LiveSpace
{
    override val siloName: MNString
        get() = MNString.fromStringRes(R.string.space_silo_live_space)

    override val parentTag: Tag
        get() = Tag.create(data.parent)

    override val creator: PersonThinData
        get() = data.creator

    override val url: String
        get() = data.url

    override val aspectRatio: Float
        get() = data.aspectRatio

    // Only the exact, case-sensitive status "live" counts as transmitting; any other value,
    // including a differently cased one, does not.
    override val isTransmitting: Boolean
        get() = data.status == "live"

    override val memberCount: Int
        get() = data.memberCount

    override val hostCount: Int
        get() = data.hostCount

    override val viewers: List<PersonThinData>
        get() = data.viewers

    // Derived from memberCount on each read, e.g. 1234 members gives "1.2K".
    override val abbreviatedCount: String
        get() = abbreviate(memberCount)

    // Held on this object rather than in data, so updateData leaves it as it is; it starts false.
    override var isInPip: Boolean = false

    // Built on first use with this space's id, and the same instance is kept for the object's
    // life.
    override val participantPresence: LiveParticipantPresence by lazy { LiveParticipantPresence(id) }

    override fun inviteHost(avatar: LiveAttendeeAvatar)
    {
        // The single attendee is sent as a one-item list, and each invited person in the answer is
        // wrapped in a new LiveAttendeeAvatar and added with its broadcastRole.
        NetworkPresenter.inviteLiveHosts(null, id, listOf(avatar.attendeeId),
                                         { invited -> invited.forEach { participantPresence.addWithRole(LiveAttendeeAvatar(it), it.broadcastRole) } },
                                         { DialogUtil.showError(it) })
    }

    override fun resendHostInvite(avatar: LiveAttendeeAvatar) = updateHost(avatar, "resend")

    override fun cancelHostInvite(avatar: LiveAttendeeAvatar) = updateHost(avatar, "cancel")

    override fun removeHost(avatar: LiveAttendeeAvatar) = updateHost(avatar, "remove")

    override fun acceptHostInvite(avatar: LiveAttendeeAvatar) = updateHost(avatar, "accept")

    // Sends the same "remove" action as removeHost.
    override fun leaveHosts(avatar: LiveAttendeeAvatar) = updateHost(avatar, "remove")

    /**
     * Asks the server to change the speaker state of [avatar]; the attendee moves to the role the
     * server answers with.
     */
    private fun updateHost(avatar: LiveAttendeeAvatar, action: String)
    {
        // The person in the server's answer, not the avatar passed in, is what gets added, so the
        // role comes from the server.
        NetworkPresenter.updateLiveHost(null, id, avatar.attendeeId, action,
                                        { participantPresence.addWithRole(LiveAttendeeAvatar(it), it.broadcastRole) },
                                        { DialogUtil.showError(it) })
    }

    companion object
    {
        @JvmStatic
        fun from(data: LiveSpaceData): LiveSpaceImpl = Spaces.update(data, LiveSpaceImpl::class.java) { LiveSpaceImpl(it) }

        /**
         * Takes [data], loaded again for [space], and runs [onLoaded].
         */
        @JvmStatic
        fun applyLiveSpaceData(space: LiveSpaceImpl, onLoaded: MNAction, data: LiveSpaceData)
        {
            // The data is updated first so onLoaded already sees it.
            space.updateData(data)
            onLoaded.run()
        }

        /**
         * Counts as a badge shows them: 950, 1.2K, 3.4M.
         */
        internal fun abbreviate(count: Int): String = when
        {
            // Locale.US fixes the decimal point as ".", which the ".0M" replacement depends on;
            // 1_000_000 formats as "1.0M" and becomes "1M", and 3_400_000 gives "3.4M".
            count >= 1_000_000 -> String.format(java.util.Locale.US, "%.1fM", count / 1_000_000f).replace(".0M", "M")
            // 1_234 gives "1.2K"; 2_000 formats as "2.0K" and becomes "2K". Anything below 1_000,
            // negatives included, is printed as it is.
            count >= 1_000     -> String.format(java.util.Locale.US, "%.1fK", count / 1_000f).replace(".0K", "K")
            else               -> count.toString()
        }
    }
}
