package com.syrino.android.data.models.people

import com.syrino.android.data.json.MemberData
import kotlinx.coroutines.CompletableDeferred
import java.io.Serializable

/**
 * Who is in a live space: the members the server last reported there.
 */
class LiveSpacePresence : Serializable {

    var members: List<MemberData> = emptyList()
        private set

    /**
     * Takes the members of [data] (its other entries are not members and are left out) as the
     * ones present, and hands them to [result].
     */
    fun updateMembers(result: CompletableDeferred<List<MemberData>>, data: List<Any>) {
        members = data.filterIsInstance<MemberData>()
        result.complete(members)
    }
}
