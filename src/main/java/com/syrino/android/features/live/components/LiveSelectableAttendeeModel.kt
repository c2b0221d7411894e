package com.syrino.android.features.live.components

import com.syrino.android.data.json.MemberData
import com.syrino.android.features.live.data.LiveAttendeeData
import com.syrino.android.ui.components.SelectableMemberModel

/**
 * A row of the invite-to-speak list: an attendee of a live session that the creator can pick.
 */
class LiveSelectableAttendeeModel @JvmOverloads constructor(
    attendeeData: LiveAttendeeData = LiveAttendeeData(),
) : SelectableMemberModel(memberOf(attendeeData)) {

    var attendeeData: LiveAttendeeData = attendeeData
        private set

    val isViewer: Boolean
        get() = attendeeData.isViewer()

    val invitable: Boolean
        get() = attendeeData.invitable

    /** Takes the attendee, selection and enabled state of [other]. */
    fun copy(other: LiveSelectableAttendeeModel) {
        attendeeData = other.attendeeData
        memberData = memberOf(other.attendeeData)
        isSelected = other.isSelected
        markEnabled(other.isEnabled)
    }

    private companion object {
        fun memberOf(attendee: LiveAttendeeData) = MemberData().apply {
            id = attendee.user.id
            firstName = attendee.user.firstName
            lastName = attendee.user.lastName
            avatarUrl = attendee.user.avatarUrl
        }
    }
}
