/*
 * Base feed feature backed by a replaceable OwnableSpaceData. It derives new-activity and
 * staleness flags by comparing lists of feed item ids. remoteTopFeedIds is compared with
 * remoteLastSeenFeedIds to raise the activity badge, and with the top ids of the space's feed
 * instance to detect a stale feed. checkFeedForNewActivity and trackDisplayedLatestFeed refresh
 * the top ids from a FeedInstance. The latter also reports the displayed ids to the server and
 * records them as last seen once the call succeeds. Dismissing the badge stores a server-time
 * stamp that throttles new activity for a configured number of seconds.
 */
package com.syrino.android.app.models.spaces.features

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.spaces.features.api.Feed
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.time.TimeKeeper
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.FeedUpdateData
import com.syrino.android.data.json.space.OwnableSpaceData
import com.syrino.android.extensions.contentNotEquals
import com.syrino.android.extensions.toDebugString
import com.syrino.android.features.feed.data.FeedQueryEntryData
import com.syrino.android.features.feed.models.FeedInstance
import org.apache.commons.lang3.StringUtils
import timber.log.Timber
import java.util.concurrent.TimeUnit

abstract class BaseFeedImpl<T : OwnableSpaceData>(var data: T) : Feed<T> {

    override val parentId: Long
        get() = data.id

    /**
     * Supplied by subclasses; it is the second operand when hasFeedNewActivity compares id lists.
     */
    abstract val remoteLastSeenFeedIds: List<String>

    /**
     * Held only in memory, so updateData does not reset it; -1 means the badge has not been
     * dismissed on this instance.
     */
    private var lastNewActivityBadgeDismiss: Long = -1

    override val shouldNewActivityBeThrottled: Boolean
        get() {
            if (lastNewActivityBadgeDismiss <= -1) {
                return false
            }

            // Seconds between the stored dismissal and the current server time. For example, with
            // a 60-second throttle setting, a dismissal 30 seconds ago throttles, while one 60 or
            // more seconds ago does not, because the comparison is a strict less-than.
            val timeSinceLastDismiss = TimeKeeper.getDateDiff(
                lastNewActivityBadgeDismiss,
                TimeKeeper.getInstance().serverTimeMillis,
                TimeUnit.SECONDS
            )

            val shouldThrottle = timeSinceLastDismiss < AppConfig.getNewActivityThrottleSeconds()

            Timber.d(
                "Last badge dismiss timestamp: $lastNewActivityBadgeDismiss, " +
                        "time since last dismiss: $timeSinceLastDismiss seconds, " +
                        "throttle server value: ${AppConfig.getNewActivityThrottleSeconds()} seconds, " +
                        "should throttle? $shouldThrottle"
            )
            return shouldThrottle
        }

    override val defaultFeedSortId: String get() = data.defaultSortId

    override val defaultFeedSortEntry: FeedQueryEntryData?
        get() {
            // Linear search with StringUtils.equals, which treats two nulls as equal. When no sort
            // matches, including when feedSorts is empty, an error is logged and null is returned.
            for (sort in feedSorts) {
                if (StringUtils.equals(sort.id, defaultFeedSortId)) {
                    return sort
                }
            }
            Timber.e("Default sort ID not found in collection of feed sorts.")
            return null
        }

    /**
     * toList returns a new list, so callers get a snapshot that later data replacement does not
     * alter.
     */
    override val feedSorts: List<FeedQueryEntryData> get() = data.feedSorts.toList()

    override val feedFilters: List<FeedQueryEntryData> get() = data.feedFilters.toList()

    override fun hasFeedSorts() = data.feedSorts.isNotEmpty()

    override fun hasFeedFilters() = data.feedFilters.isNotEmpty()

    private fun getCurrentTopFeedIds(): List<String> {
        // Non-members get an empty list without any feed instance being looked up.
        if (!this.canTrackFeedActivity) return emptyList()

        return com.syrino.android.features.feed.models.Feed
            .getOrCreateFeedInstanceForSpace(OwnableSpace[parentId])
            .getTopFeedIds()
    }

    override val isSpaceFeedStale: Boolean get() {
        if (!canTrackFeedActivity) return false

        // Stale when the remote top ids differ from those of the local feed instance; the log line
        // repeats that lookup.
        val isStale: Boolean = contentNotEquals(remoteTopFeedIds, getCurrentTopFeedIds())

        Timber.d(
            "isSpaceFeedStale(${data.name}): ${remoteTopFeedIds.toDebugString()} == " +
                    "${getCurrentTopFeedIds().toDebugString()} -> $isStale"
        )
        return isStale
    }

    override val hasFeedNewActivity: Boolean
        get() {
            if (!canTrackFeedActivity) return false

            // Both operands are remote values, so the result does not depend on what is currently
            // displayed on the device.
            val hasActivity: Boolean = contentNotEquals(remoteTopFeedIds, remoteLastSeenFeedIds)

            Timber.d(
                "hasFeedNewActivity(${data.name}): ${remoteTopFeedIds.toDebugString()} == " +
                        "${remoteLastSeenFeedIds.toDebugString()} -> $hasActivity"
            )
            return hasActivity
        }

    val canTrackFeedActivity: Boolean
        get() = data.isNotEmpty && OwnableSpace[parentId].isMember

    override fun checkFeedForNewActivity(
        onComplete: MNAction,
        broadcastFeedUpdate: Boolean
    ) {
        // onComplete runs on both success and error, so callers always continue and errors are
        // dropped. notifyChange fires only after the top ids are updated, so observers read the
        // new values.
        fetchTopFeedItems(
            onSuccess = { feedInstance ->
                updateRemoteTopFeedIds(feedInstance)
                if (broadcastFeedUpdate) {
                    OwnableSpace[parentId].notifyChange()
                }
                onComplete.run()
            },
            onError = { onComplete.run() }
        )
    }

    override fun trackDisplayedLatestFeed(feedInstance: FeedInstance) {
        if (!canTrackFeedActivity) {
            return
        }

        // Aligns the remote top ids with what was actually shown before those same ids are
        // reported as last seen.
        updateRemoteTopFeedIds(feedInstance)
        val idLastViewed =
            feedInstance.getTopFeedIds()

        if (canTrackFeedActivity) {
            // On success the local last-seen ids become the displayed ids, which makes
            // hasFeedNewActivity false without a refetch. The error callback is empty, so a failed
            // call leaves the last-seen ids unchanged.
            NetworkPresenter.updateSpaceLastSeen(
                MBApplication.getMainActivity(),
                this.parentId,
                idLastViewed,
                {
                    this@BaseFeedImpl.updateRemoteLastSeen(idLastViewed)
                },
                { }
            )
        }
    }

    override fun trackNewActivityBadgeDismissed() {
        // Uses server time, matching the clock that shouldNewActivityBeThrottled compares against.
        lastNewActivityBadgeDismiss = TimeKeeper.getInstance().serverTimeMillis
    }

    /**
     * Unwraps the payload's lastSeenFeedIds and passes them to the abstract list overload.
     */
    override fun updateRemoteLastSeen(payload: FeedUpdateData) =
        this.updateRemoteLastSeen(payload.lastSeenFeedIds)

    abstract fun updateRemoteLastSeen(lastSeenIds: List<String>)

    override fun updateData(data: T) {
        this.data = data
    }
}
