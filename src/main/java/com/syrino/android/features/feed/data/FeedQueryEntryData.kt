package com.syrino.android.features.feed.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * One filter or sort a space's feed offers: the [id] the feed query sends and the [name] shown.
 */
class FeedQueryEntryData : JsonData() {
    @JvmField @SerializedName("id") var id: String = ""
    @JvmField @SerializedName("name") var name: String = ""

    override fun isEmpty(): Boolean = id.isEmpty()
}
