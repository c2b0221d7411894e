package com.syrino.android.data.json.space

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData
import com.syrino.android.data.json.ThemeData
import com.syrino.android.features.feed.data.FeedQueryEntryData

/**
 * The fields every kind of space sends: who made it and when, its name and place, its theme and
 * the filters and sorts its feed offers.
 */
open class SpaceData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("type") var type: String = ""
    @JvmField @SerializedName("creator_id") var creatorId: Long = -1L
    @JvmField @SerializedName("created_at") var createdAt: String = ""
    @JvmField @SerializedName("updated_at") var updatedAt: String = ""
    @JvmField @SerializedName("last_activity_at") var lastActivityAt: String = ""
    @JvmField @SerializedName("name") var name: String = ""
    @JvmField @SerializedName("description") var description: String = ""
    @JvmField @SerializedName("location") var location: String = ""
    @JvmField @SerializedName("theme") var theme: ThemeData = ThemeData()
    @JvmField @SerializedName("feed_filters") var feedFilters: List<FeedQueryEntryData> = emptyList()
    @JvmField @SerializedName("feed_sorts") var feedSorts: List<FeedQueryEntryData> = emptyList()
    @JvmField @SerializedName("default_sort_id") var defaultSortId: String = ""

    /**
     * A space counts as empty while its id still holds the -1 default.
     */
    override fun isEmpty(): Boolean = id == -1L
}
