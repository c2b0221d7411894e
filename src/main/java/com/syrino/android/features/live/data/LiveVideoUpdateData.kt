package com.syrino.android.features.live.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * The payload of a realtime event about a live session's video: which session ([id]) it is about.
 */
class LiveVideoUpdateData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L

    override fun isEmpty(): Boolean = id == -1L
}
