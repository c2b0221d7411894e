/*
 * Binds EventCard feed items to EventComposite, filling an empty EventCompositeModel with the
 * shared host and the card once canBind has matched the type.
 */
package com.syrino.android.features.feed.shared

import com.syrino.android.features.feed.components.events.EventComposite
import com.syrino.android.features.feed.components.events.EventCompositeModel
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.ui.components.recycler.ComponentBinder

class EventCardBinder(private val feedHost: FeedScreenHost) : ComponentBinder<FeedCard, EventComposite> {
    override fun canBind(data: FeedCard): Boolean {
        return data is EventCard
    }

    override fun createComponent(): EventComposite {
        return EventComposite(EventCompositeModel())
    }

    override fun populateComponent(component: EventComposite, data: FeedCard) {
        component.model.apply {
            // The label on this selects the binder's feedHost; without it the name would resolve
            // to the model's own property inside apply.
            this.feedHost = this@EventCardBinder.feedHost
            this.cardModel = data as EventCard
        }
    }

    override fun toString(): String {
        return "Feed: Event"
    }
}
