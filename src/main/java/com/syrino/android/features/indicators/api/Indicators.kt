package com.syrino.android.features.indicators.api

import com.syrino.android.data.models.Event

/**
 * What is new in one space: posts in its feed the user has not seen, events, coursework and unread
 * chat messages.
 *
 * @param lastSeenFeedIds the IDs of the feed posts the user saw last
 * @param topFeedIds      the IDs of the posts now on top of the feed
 * @param event           the space's event that is coming up soon, or [Event.EMPTY]
 */
data class Indicators(
    val spaceId: Long,
    val lastSeenFeedIds: List<String> = emptyList(),
    val topFeedIds: List<String> = emptyList(),
    val hasNewEvents: Boolean = false,
    val hasNewCoursework: Boolean = false,
    val newMessageCount: Int = 0,
    val event: Event = Event.EMPTY
)
{
    /**
     * Whether the feed has a post on top that the user has not seen.
     */
    val hasNewPosts: Boolean
        get() = topFeedIds.any { it !in lastSeenFeedIds }

    val hasAnyActivity: Boolean
        get() = hasNewPosts || hasNewEvents || hasNewCoursework || newMessageCount > 0
}
