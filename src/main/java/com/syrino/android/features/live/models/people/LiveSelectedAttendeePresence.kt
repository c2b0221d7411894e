/*
 * Selects attendee avatars up to the number of invites still available, and removes every entry
 * whose id matches.
 */
package com.syrino.android.features.live.models.people

import androidx.compose.runtime.internal.StabilityInferred

import com.syrino.android.data.models.people.SelectedMemberPresence
import com.syrino.android.features.live.models.LiveAttendeeAvatar

@StabilityInferred(parameters = 1)
class LiveSelectedAttendeePresence(
    private val remainingInvites: Int,
) : SelectedMemberPresence<LiveAttendeeAvatar>() {

    /**
     * With `remainingInvites` at 0, the selection is full from the start.
     */
    override fun isFull(): Boolean = count >= remainingInvites

    override fun remove(id: Long): Boolean {
        return this.memberList.removeAll { it.id == id }
    }
}
