package com.syrino.android.features.peopleexplorer.services

import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.result.SimpleResult

/**
 * Reads members from the server: one member by id, and the members most like a given one.
 */
interface MembersService
{
    suspend fun getMember(memberId: Long): SimpleResult<MemberData?, CommandError>

    suspend fun getSimilarMembers(memberId: Long, perPage: Int): SimpleResult<ListData<MemberData>?, CommandError>
}
