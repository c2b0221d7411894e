package com.syrino.android.data.models.people

import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.PresenceData
import kotlinx.coroutines.CompletableDeferred
import java.io.Serializable

/**
 * A member as a list of who is around shows them: the [member] and whether they are online.
 */
open class MemberPresence(val member: MemberData = MemberData()) : Serializable {

    var isOnline: Boolean = false

    /**
     * Hands [result] the members of a page the server sent ([data]), one presence each; entries
     * that are not members are left out.
     */
    fun updatePresence(result: CompletableDeferred<List<MemberPresence>>, data: ListData<*>) {
        result.complete(data.items.filterIsInstance<MemberData>().map { MemberPresence(it) })
    }

    companion object {
        /** Marks [presence] online when [data] counts its member among those online. */
        @JvmStatic
        fun update(presence: MemberPresence, data: PresenceData) {
            presence.isOnline = data.isOnline(presence.member.id)
        }
    }
}
