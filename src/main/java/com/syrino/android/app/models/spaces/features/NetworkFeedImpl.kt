/*
 * Presents a network's feed tab as a Feed, reading its enabled state, position and title from the
 * FEED entry of the network data's navigation tabs. Last-seen feed ids are read from and written
 * to the current user, while top feed ids are kept in a local list. That list is refreshed only
 * from feed instances that query the current network's default feed. fetchTopFeedItems loads top
 * cards through NetworkPresenter and reports empty network data as a generic client error.
 */
package com.syrino.android.app.models.spaces.features

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.features.api.Feed
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.constants.ErrorCode
import com.syrino.android.data.json.space.NetworkData
import com.syrino.android.data.models.User
import com.syrino.android.extensions.setAll
import com.syrino.android.extensions.toDebugString
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.features.feed.models.FeedInstance
import com.syrino.android.features.feed.query.SpaceFeedQuery
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature
import com.syrino.android.presenters.utils.SubscriptionHandler
import timber.log.Timber

class NetworkFeedImpl(data: NetworkData) : BaseFeedImpl<NetworkData>(data) {
    // Resolved once from the feed tab of the data given at construction
    override val id: Feed.FeedId =
        Feed.FeedId(data.navigationTabs.find { tab -> tab.feature == OwnableSpaceFeature.FEED }?.id ?: -1L)

    /**
     * Starts empty and is only filled by updateRemoteTopFeedIds, so it stays empty until a
     * matching feed instance arrives.
     */
    override val remoteTopFeedIds: MutableList<String> = ArrayList()

    /**
     * True as soon as any navigation tab has the FEED feature, independent of the id captured at
     * construction.
     */
    override val isEnabled: Boolean
        get() = data.navigationTabs.any { tab -> tab.feature == OwnableSpaceFeature.FEED }

    /**
     * Gives -1 when the data has no FEED tab.
     */
    override val position: Int
        get() = data.navigationTabs.find { tab -> tab.feature == OwnableSpaceFeature.FEED }?.position ?: -1

    // Falls back to the default feed title resource
    override val name: MNString
        get() = data.navigationTabs.find { it.id == id.value }?.displayName?.toMNString()
            ?: MNString.fromStringRes(R.string.feed)

    /**
     * Writes to the current user, not to this network's data.
     */
    override fun updateRemoteLastSeen(lastSeenIds: List<String>) = User.current().updateLastSeenFeedIDs(lastSeenIds)

    override val remoteLastSeenFeedIds: List<String>
        get() = User.current().lastSeenFeedIds

    override fun updateRemoteTopFeedIds(feedInstance: FeedInstance) {
        // Empty network data leaves the stored top ids untouched.
        if (data.isEmpty) return

        // Top ids from any feed other than the current network's default feed are ignored, so the
        // list never reflects a filtered or foreign feed.
        if (feedInstance.isQueryDefaultSpaceFeed(Network.current())) {
            Timber.d("New remote top feed ids for ${data.name}: " +
                    "${remoteTopFeedIds.toDebugString()} -> ${feedInstance.getTopFeedIds().toDebugString()}")
            // Copies the instance's top ids into the local list with setAll.
            remoteTopFeedIds.setAll(feedInstance.getTopFeedIds())
        }
    }

    override fun fetchTopFeedItems(
        handler: SubscriptionHandler,
        onSuccess: MNConsumer<List<FeedCard>>,
        onError: MNConsumer<CommandError>,
    ) {
        // Fails fast with a generic client error and sends no request when the data is empty.
        if (data.isEmpty) {
            onError.accept(CommandError.genericError(ErrorCode.GENERIC_CLIENT_ERROR))
            return
        }
        // The query targets Network.current(), not this instance's data.
        val query = SpaceFeedQuery.createForTopFeedIds(Network.current())
        NetworkPresenter.getFeed(
            handler,
            query,
            true,
            { cards -> onSuccess.accept(cards) },
            { error -> onError.accept(error) },
        )
    }

    override fun fetchTrackingInfoIfNeeded() { }
}
