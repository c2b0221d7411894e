/*
 * Exposes the feed of a flex space, with id, position, name and isEnabled taken from its feed
 * navigation tab. The last seen and top feed ids live in the shared IndicatorsRepository, keyed by
 * the space id, and each update replaces the stored indicators with a copy holding the new ids.
 * fetchTopFeedItems loads the space's top-ids query from the server, and fetchTrackingInfoIfNeeded
 * loads the indicators themselves at most once unless the request fails.
 */
package com.syrino.android.app.models.spaces.features

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.spaces.features.api.Feed
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.constants.ErrorCode
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.features.feed.models.FeedInstance
import com.syrino.android.features.feed.query.SpaceFeedQuery
import com.syrino.android.features.flexspaces.data.FlexSpaceData
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature
import com.syrino.android.features.indicators.api.Indicators
import com.syrino.android.features.indicators.api.IndicatorsRepository
import com.syrino.android.presenters.utils.SubscriptionHandler
import timber.log.Timber

/**
 * The feed of a flex space. What the member last saw there and what is on top of it are the
 * space's activity indicators.
 */
class FlexSpaceFeedImpl(data: FlexSpaceData) : BaseFeedImpl<FlexSpaceData>(data) {
    override val id: Feed.FeedId
        get() = Feed.FeedId(findTab()?.id ?: -1L)

    override val isEnabled: Boolean
        get() = findTab() != null

    override val position: Int
        get() = findTab()?.position ?: -1

    override val name: MNString
        get() = findTab()?.displayName?.toMNString() ?: OwnableSpaceFeature.getDefaultName(OwnableSpaceFeature.FEED)

    /**
     * Falls back to new Indicators for the space when none are stored; that fallback is kept only
     * once an update writes a copy of it back.
     */
    private val indicators: Indicators
        get() = IndicatorsRepository.indicatorsBySpace[parentId] ?: Indicators(parentId)

    override val remoteTopFeedIds: List<String>
        get() = indicators.topFeedIds

    override val remoteLastSeenFeedIds: List<String>
        get() = indicators.lastSeenFeedIds

    override fun updateRemoteLastSeen(lastSeenIds: List<String>) {
        // The copy keeps the other indicator fields and replaces only the last seen ids.
        IndicatorsRepository.indicatorsBySpace[parentId] = indicators.copy(lastSeenFeedIds = lastSeenIds)
    }

    override fun updateRemoteTopFeedIds(feedInstance: FeedInstance) {
        // Placeholder space data records no top ids.
        if (data.isEmpty) return
        // Only an instance of the space's default feed query writes the top ids; instances of any
        // other query leave the stored ids as they are.
        if (feedInstance.isQueryDefaultSpaceFeed(OwnableSpace[parentId])) {
            IndicatorsRepository.indicatorsBySpace[parentId] = indicators.copy(topFeedIds = feedInstance.getTopFeedIds())
        }
    }

    override fun fetchTopFeedItems(
        handler: SubscriptionHandler,
        onSuccess: MNConsumer<List<FeedCard>>,
        onError: MNConsumer<CommandError>,
    ) {
        // Placeholder space data fails at once with a client error and sends no request.
        if (data.isEmpty) {
            onError.accept(CommandError.genericError(ErrorCode.GENERIC_CLIENT_ERROR))
            return
        }
        NetworkPresenter.getFeed(handler, SpaceFeedQuery.createForTopFeedIds(OwnableSpace[parentId]), true,
                                 { cards -> onSuccess.accept(cards) }, { error -> onError.accept(error) })
    }

    /**
     * Loads the space's activity indicators once per session, for members only.
     */
    override fun fetchTrackingInfoIfNeeded() {
        // Set.add returns false when the id is already there, so a second call returns early;
        // adding before the request also stops a second request while the first is still running.
        if (!canTrackFeedActivity || !IndicatorsRepository.fetchedSpaceIds.add(parentId)) return
        NetworkPresenter.getIndicators(null, parentId, { data -> IndicatorsRepository.updateIndicators(data) }, { error ->
            IndicatorsRepository.fetchedSpaceIds.remove(parentId)
            Timber.w("Could not load the indicators of space %d: %s", parentId, error.message)
        })
    }

    private fun findTab() = data.navigationTabs.find { it.feature == OwnableSpaceFeature.FEED }
}
