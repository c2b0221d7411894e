package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * A realtime notice that a space's feed moved: the ids now at its top and those the member last
 * saw there.
 */
class FeedUpdateData : JsonData() {
    @JvmField @SerializedName("space_id") var spaceId: Long = -1L
    @JvmField @SerializedName("top_feed_ids") var topFeedIds: List<String> = emptyList()
    @JvmField @SerializedName("last_seen_feed_ids") var lastSeenFeedIds: List<String> = emptyList()

    override fun isEmpty(): Boolean = spaceId == -1L
}
