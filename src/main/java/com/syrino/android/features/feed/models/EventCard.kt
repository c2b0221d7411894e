package com.syrino.android.features.feed.models

import com.syrino.android.data.json.EventData
import com.syrino.android.data.json.FeedData
import com.syrino.android.data.models.Event

/**
 * An event post: one event, happening once or recurring, that members answer to.
 */
open class EventCard(feedData: FeedData) : PostCard(feedData)
{
    /**
     * Built from the post's event data, and built again whenever the data changes.
     */
    var event: Event = buildEvent()
        private set

    val isRecurring: Boolean
        get() = event.isRecurring

    /** The occurrence of a recurring event the card shows; blank is the next one to come. */
    var instanceIndex: String = ""

    override val canCurrentUserEdit: Boolean
        get() = isHostOrModeratorOrCreator

    override fun onFeedDataUpdated()
    {
        super.onFeedDataUpdated()
        event = buildEvent()
    }

    private fun buildEvent(): Event = Event(post as? EventData ?: EventData())
}
