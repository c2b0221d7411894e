package com.syrino.android.app.models.spaces.features

import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.features.feed.models.FeedInstance
import com.syrino.android.features.feed.query.SpaceFeedQuery

/**
 * Takes the cards at the top of the space's feed, as [Feed.fetchTopFeedItems] loads them, as the
 * remote top ids: they go into the feed instance of the space's top-ids query, which is then
 * tracked like any other instance of the space's default feed.
 */
internal fun BaseFeedImpl<*>.updateRemoteTopFeedIds(cards: List<FeedCard>)
{
    val instance = Feed.getOrCreateFeedInstance(SpaceFeedQuery.createForTopFeedIds(OwnableSpace[parentId]))
    FeedInstance.handleCardsUpdate(instance, true, cards)
    updateRemoteTopFeedIds(instance)
}
