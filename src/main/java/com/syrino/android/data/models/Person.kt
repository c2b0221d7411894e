package com.syrino.android.data.models

import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.utils.sendNavigationCommand
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.syrino.android.data.json.EmbeddedLinkData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.PersonThinData
import java.io.Serializable

/**
 * A member of the network as the app shows them: name, avatar, where they are, their bio and the
 * links they list on their profile.
 */
open class Person(open val data: MemberData) : Serializable
{
    open val id: Long
        get() = data.id

    open val firstName: String
        get() = data.firstName

    open val lastName: String
        get() = data.lastName

    val fullName: String
        get() = listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")

    open val avatarUrl: String
        get() = data.avatarUrl

    open val location: String
        get() = data.location

    open val miniBio: String
        get() = data.miniBio

    /** The member's personal links, in the order they list them. */
    val personalLinksList: SnapshotStateList<EmbeddedLinkData> by lazy {
        SnapshotStateList<EmbeddedLinkData>().apply { addAll(data.personalLinks) }
    }

    fun isCurrentUser(): Boolean = User.hasCurrent() && User.current().id == id

    fun toPersonThin(): PersonThinData = PersonThinData().also {
        it.id = id
        it.firstName = firstName
        it.lastName = lastName
        it.avatarUrl = avatarUrl
    }

    /**
     * Opens this member's profile.
     */
    fun toOpenSpaceProfile()
    {
        sendNavigationCommand(NavigateToProfile(id))
    }

    override fun equals(other: Any?): Boolean = other is Person && other.id == id

    override fun hashCode(): Int = id.hashCode()

    companion object
    {
        /**
         * The person for a member's data; the few fields of a thin one are copied.
         */
        @JvmStatic
        fun create(data: PersonThinData): Person = Person(data as? MemberData ?: MemberData().also {
            it.id = data.id
            it.firstName = data.firstName
            it.lastName = data.lastName
            it.avatarUrl = data.avatarUrl
        })
    }
}
