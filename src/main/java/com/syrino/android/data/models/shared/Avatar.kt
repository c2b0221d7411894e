package com.syrino.android.data.models.shared

import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.models.User
import java.io.Serializable

/**
 * A member's picture as an avatar view shows it, and which of the member's live states (online,
 * speaking, ...) the view follows ([trackingMode]).
 */
open class Avatar protected constructor(val person: PersonThinData, val trackingMode: UpdateTrackingMode) : Serializable
{
    /**
     * What an avatar view keeps up to date about its member while it shows them.
     */
    enum class UpdateTrackingMode
    {
        /** Only the picture. */
        NONE,
        /** The picture and whether the member is online. */
        ONLINE_STATUS,
        /** The picture and every live state of the member (online, in a live session, speaking). */
        ALL_STATUS
    }

    val id: Long
        get() = person.id

    val avatarUrl: String
        get() = person.avatarUrl

    val isCurrentUser: Boolean
        get() = User.hasCurrent() && User.current().id == person.id

    override fun equals(other: Any?): Boolean = other is Avatar && other.id == id

    override fun hashCode(): Int = id.hashCode()

    companion object
    {
        @JvmStatic
        @JvmOverloads
        fun createForPerson(person: PersonThinData, trackingMode: UpdateTrackingMode = UpdateTrackingMode.NONE): Avatar =
            Avatar(person, trackingMode)
    }
}
