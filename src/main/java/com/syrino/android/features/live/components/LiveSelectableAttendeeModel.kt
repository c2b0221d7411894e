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

    /** Takes the state of [source]: its member, selection and enabled state and, from another attendee row, the attendee. */
    override fun copy(source: SelectableMemberModel) {
        super.copy(source)
        memberData = source.memberData
        isSelected = source.isSelected
        isMultiSelectEnabled = source.isMultiSelectEnabled
        if (source is LiveSelectableAttendeeModel) attendeeData = source.attendeeData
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
