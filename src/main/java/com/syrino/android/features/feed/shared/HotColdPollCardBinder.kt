/*
 * Binds hot-cold poll cards: canBind accepts PollHotColdCard only, createComponent wraps a fresh
 * PollHotColdCompositeModel, and populateComponent gives that model the host and the card.
 */
package com.syrino.android.features.feed.shared

import com.syrino.android.features.feed.components.polls.PollHotColdComposite
import com.syrino.android.features.feed.components.polls.PollHotColdCompositeModel
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.features.feed.models.PollHotColdCard
import com.syrino.android.ui.components.recycler.ComponentBinder

/**
 * This host is shared by every component this binder fills.
 */
class HotColdPollCardBinder(private val feedHost: FeedScreenHost) : ComponentBinder<FeedCard, PollHotColdComposite> {
    override fun canBind(data: FeedCard): Boolean {
        return data is PollHotColdCard
    }

    override fun createComponent(): PollHotColdComposite {
        return PollHotColdComposite(PollHotColdCompositeModel())
    }

    override fun populateComponent(component: PollHotColdComposite, data: FeedCard) {
        component.model.feedHost = feedHost
        // The cast depends on canBind having matched first; any other FeedCard type throws
        // ClassCastException here.
        component.model.cardModel = data as PollHotColdCard
    }

    override fun toString(): String {
        return "Feed: Hot-Cold Poll"
    }
}
