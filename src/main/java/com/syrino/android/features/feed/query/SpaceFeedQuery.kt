package com.syrino.android.features.feed.query

import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.models.spaces.api.NonOwnableSpace
import com.syrino.android.app.models.spaces.api.OwnableSpace

/**
 * The feed of a space (or of the network), optionally narrowed to the posts of a
 * [secondarySpaceId] (a tag or a segment) and filtered and sorted by [filter].
 */
class SpaceFeedQuery private constructor(
    val spaceId: Long,
    val secondarySpaceId: Long,
    val filter: SpaceFeedFilter,
    private val topFeedIdsOnly: Boolean
) : FeedQuery() {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(
            space: OwnableSpace,
            secondarySpace: NonOwnableSpace = NonOwnableSpace.EMPTY,
            filter: SpaceFeedFilter = SpaceFeedFilter(space.feedFeature.defaultFeedSortId)
        ): SpaceFeedQuery = SpaceFeedQuery(space.id, secondarySpace.id, filter, false)

        /**
         * The first cards of the space's default feed, as many as the app remembers the ids of
         * to tell whether a feed has new activity.
         */
        @JvmStatic
        fun createForTopFeedIds(space: OwnableSpace): SpaceFeedQuery =
            SpaceFeedQuery(space.id, -1, SpaceFeedFilter(space.feedFeature.defaultFeedSortId), true)
    }

    /**
     * Neither narrowed nor filtered: the feed a space shows first.
     */
    val isDefaultSpaceFeed: Boolean
        get() = secondarySpaceId <= 0 && filter.isDefault(OwnableSpace[spaceId].feedFeature.defaultFeedSortId)

    override val key: String
        get() = "space:$spaceId:$secondarySpaceId:$filter" + if (topFeedIdsOnly) ":top" else ""

    override val path: String
        get() = "spaces/$spaceId/feed"

    override val pageSize: Int
        get() = if (topFeedIdsOnly) AppConfig.getLastSeenFeedIdsCap() else super.pageSize

    override fun queryParameters(): Map<String, Any?> = mapOf(
        "secondary_space_id" to secondarySpaceId.takeIf { it > 0 },
        "sort" to filter.sortId.takeIf { it.isNotEmpty() },
        "filter" to filter.filters.takeIf { it.isNotEmpty() }
    )

    fun isForSpace(space: OwnableSpace): Boolean = spaceId == space.id
}
