/*
 * Binds PollPercentageCard items to PollPercentageComposite: canBind checks the type,
 * createComponent wraps an empty PollPercentageCompositeModel, and populateComponent sets the host
 * and card on it.
 */
package com.syrino.android.features.feed.shared

import com.syrino.android.features.feed.components.polls.PollPercentageComposite
import com.syrino.android.features.feed.components.polls.PollPercentageCompositeModel
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.features.feed.models.PollPercentageCard
import com.syrino.android.ui.components.recycler.ComponentBinder

/**
 * This one feedHost is handed to every model the binder populates.
 */
class PercentagePollCardBinder(private val feedHost: FeedScreenHost) : ComponentBinder<FeedCard, PollPercentageComposite> {
    override fun canBind(data: FeedCard): Boolean {
        return data is PollPercentageCard
    }

    override fun createComponent(): PollPercentageComposite {
        return PollPercentageComposite(PollPercentageCompositeModel())
    }

    override fun populateComponent(component: PollPercentageComposite, data: FeedCard) {
        component.model.feedHost = feedHost
        // Throws ClassCastException for any card that is not a PollPercentageCard, so canBind must
        // have matched first.
        component.model.cardModel = data as PollPercentageCard
    }

    override fun toString(): String {
        return "Feed: Percentage Poll"
    }
}
