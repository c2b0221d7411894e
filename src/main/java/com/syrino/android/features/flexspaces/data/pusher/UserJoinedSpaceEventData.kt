package com.syrino.android.features.flexspaces.data.pusher

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData
import com.syrino.android.data.json.PersonThinData

/**
 * A realtime notice that a member joined a space: the space and the member.
 */
class UserJoinedSpaceEventData : JsonData() {
    @JvmField @SerializedName("space_id") var spaceId: Long = -1L
    @JvmField @SerializedName("user") var user: PersonThinData = PersonThinData()

    override fun isEmpty(): Boolean = spaceId == -1L
}
