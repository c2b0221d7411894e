package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * Who is around now, as the server sends it: the ids of the members online.
 */
class PresenceData : JsonData() {
    @JvmField @SerializedName("online_member_ids") var onlineMemberIds: List<Long> = emptyList()

    fun isOnline(memberId: Long): Boolean = memberId in onlineMemberIds

    override fun isEmpty(): Boolean = onlineMemberIds.isEmpty()
}
