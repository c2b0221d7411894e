package com.syrino.android.features.feed.models

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.EventData
import com.syrino.android.data.json.FeedData
import com.syrino.android.data.models.Event
import com.syrino.android.presenters.utils.SubscriptionHandler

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
    val instanceIndex: String
        get() = event.currentInstance.instanceIndex

    override val canCurrentUserEdit: Boolean
        get() = isHostOrModeratorOrCreator

    override fun onFeedDataUpdated()
    {
        super.onFeedDataUpdated()
        event = buildEvent()
    }

    /**
     * Deletes the event's post, or with [singleInstance] only the occurrence the card shows (the
     * rest of the series stays).
     */
    fun delete(handler: SubscriptionHandler, singleInstance: Boolean, onSuccess: MNAction, onError: MNConsumer<CommandError>)
    {
        if (!singleInstance) return delete(handler, onSuccess, onError)
        NetworkPresenter.deleteEventInstance(handler, event.id, event.currentInstance.id,
            { notifyChange(); MNCallback.safeInvoke(onSuccess) }, MNConsumer(onError::invoke))
    }

    private fun buildEvent(): Event = Event(post as? EventData ?: EventData())
}
