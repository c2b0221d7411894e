/*
 * Declares the contract for a space's feed feature: its filter and sort options with a default
 * sort, new-activity and staleness flags, the remote list of top feed ids, and calls that fetch
 * top items, check for new activity and report what was shown or last seen. EMPTY is the null
 * object: it has no filters or sorts and reports no activity. Its async calls complete at once,
 * fetchTopFeedItems giving an empty list and checkFeedForNewActivity running onComplete. Real
 * feeds map to OwnableSpaceFeature.FEED.
 */
package com.syrino.android.app.models.spaces.features.api

import com.syrino.android.app.models.spaces.features.api.Feature.FeatureId
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.FeedUpdateData
import com.syrino.android.extensions.empty
import com.syrino.android.features.feed.data.FeedQueryEntryData
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.features.feed.models.FeedInstance
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature
import com.syrino.android.presenters.utils.SubscriptionHandler

interface Feed<T> : Feature<T>
{
    companion object
    {
        const val ENABLE_FEED_ACTIVITY_LOGS = true
        const val MAIN_FEED_LIST_SIZE = 10
    }

    val feedFilters: List<FeedQueryEntryData>

    val feedSorts: List<FeedQueryEntryData>

    val defaultFeedSortId: String

    val defaultFeedSortEntry: FeedQueryEntryData?

    fun hasFeedFilters(): Boolean

    fun hasFeedSorts(): Boolean

    override val id: FeedId

    val hasFeedNewActivity: Boolean

    val isSpaceFeedStale: Boolean

    val shouldNewActivityBeThrottled: Boolean

    val remoteTopFeedIds: List<String>

    fun trackDisplayedLatestFeed(feedInstance: FeedInstance)

    fun updateRemoteTopFeedIds(feedInstance: FeedInstance)

    fun updateRemoteLastSeen(payload: FeedUpdateData)

    /**
     * When no handler is passed, the main activity from MBApplication is used as the
     * SubscriptionHandler; both callbacks default to no-ops.
     */
    fun fetchTopFeedItems(
        handler: SubscriptionHandler = MBApplication.getMainActivity(),
        onSuccess: MNConsumer<List<FeedCard>> = MNConsumer { },
        onError: MNConsumer<CommandError> = MNConsumer { }
    )

    fun checkFeedForNewActivity(onComplete: MNAction = MNAction { }, broadcastFeedUpdate: Boolean = true)

    fun fetchTrackingInfoIfNeeded()

    fun trackNewActivityBadgeDismissed()

    object EMPTY : Feed<Any>, Feature<Any> by Feature.EMPTY
    {
        override val id: FeedId = FeedId(-1)

        override fun hasFeedFilters(): Boolean
            = false

        override fun hasFeedSorts(): Boolean
            = false

        override val hasFeedNewActivity: Boolean
            get() = false

        override val isSpaceFeedStale: Boolean
            get() = false

        override val shouldNewActivityBeThrottled: Boolean
            get() = false

        override val feedFilters: List<FeedQueryEntryData>
            get() = listOf<FeedQueryEntryData>()

        override val feedSorts: List<FeedQueryEntryData>
            get() = listOf<FeedQueryEntryData>()

        override val remoteTopFeedIds: List<String>
            get() = listOf<String>()

        override val defaultFeedSortId: String
            get() = String.empty()

        // Unlike the list and string members above, which build a new value on each read, this
        // entry is created once when EMPTY is initialised, and it is non-null even though the
        // interface allows null.
        override val defaultFeedSortEntry: FeedQueryEntryData = FeedQueryEntryData()

        override fun trackDisplayedLatestFeed(feedInstance: FeedInstance) = Unit
        override fun updateRemoteTopFeedIds(feedInstance: FeedInstance) = Unit
        override fun updateRemoteLastSeen(payload: FeedUpdateData) = Unit
        override fun fetchTrackingInfoIfNeeded() = Unit
        // Answers at once with an empty list through onSuccess; it ignores the handler and never
        // calls onError.
        override fun fetchTopFeedItems(handler: SubscriptionHandler, onSuccess: MNConsumer<List<FeedCard>>, onError: MNConsumer<CommandError>) = onSuccess.accept(listOf())
        override fun checkFeedForNewActivity(onComplete: MNAction, broadcastFeedUpdate: Boolean)
        {
            // Runs onComplete right away so the caller's completion path still fires; nothing is
            // checked or broadcast, whatever broadcastFeedUpdate says.
            onComplete.run()
        }

        override fun trackNewActivityBadgeDismissed() = Unit

        override fun toOwnableSpaceFeature(): OwnableSpaceFeature? = null
    }

    class FeedId(override val value: Long) : FeatureId

    override fun toOwnableSpaceFeature(): OwnableSpaceFeature? = OwnableSpaceFeature.FEED
}
