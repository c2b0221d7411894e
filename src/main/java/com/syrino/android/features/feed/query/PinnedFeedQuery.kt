package com.syrino.android.features.feed.query

/**
 * The posts of one pin type (welcome posts, resources, ...) that the hosts pinned in a space.
 */
class PinnedFeedQuery private constructor(val spaceId: Long, val pinType: String) : FeedQuery() {

    companion object {
        @JvmStatic
        fun create(spaceId: Long, pinType: String): PinnedFeedQuery = PinnedFeedQuery(spaceId, pinType)
    }

    override val key: String
        get() = "pinned:$spaceId:$pinType"

    override val path: String
        get() = "spaces/$spaceId/pinned"

    override fun queryParameters(): Map<String, Any?> = mapOf("pin_type" to pinType)
}
