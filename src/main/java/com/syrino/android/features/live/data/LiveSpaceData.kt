package com.syrino.android.features.live.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.json.TagData
import com.syrino.android.data.json.space.SpaceData

/**
 * A live session as the server sends it: the space it runs in ([parent]), who started it, where
 * its stream plays from and who is watching.
 */
class LiveSpaceData : SpaceData() {
    @JvmField @SerializedName("parent") var parent: TagData = TagData()
    @JvmField @SerializedName("creator") var creator: PersonThinData = PersonThinData()
    @JvmField @SerializedName("url") var url: String = ""
    @JvmField @SerializedName("aspect_ratio") var aspectRatio: Float = 16f / 9f
    @JvmField @SerializedName("status") var status: String = ""
    @JvmField @SerializedName("member_count") var memberCount: Int = 0
    @JvmField @SerializedName("host_count") var hostCount: Int = 0
    @JvmField @SerializedName("viewers") var viewers: List<PersonThinData> = emptyList()
}
