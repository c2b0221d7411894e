/*
 * Binds multiple-choice poll cards to PollMultipleChoiceComposite: canBind matches
 * PollMultipleChoiceCard, createComponent starts from an empty model, and populateComponent writes
 * the host and card into that model.
 */
package com.syrino.android.features.feed.shared

import com.syrino.android.features.feed.components.polls.PollMultipleChoiceComposite
import com.syrino.android.features.feed.components.polls.PollMultipleChoiceCompositeModel
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.features.feed.models.PollMultipleChoiceCard
import com.syrino.android.ui.components.recycler.ComponentBinder

/**
 * Each component this binder populates gets the same feedHost passed in here.
 */
class MultipleChoicePollCardBinder(private val feedHost: FeedScreenHost) : ComponentBinder<FeedCard, PollMultipleChoiceComposite> {
    override fun canBind(data: FeedCard): Boolean {
        return data is PollMultipleChoiceCard
    }

    override fun createComponent(): PollMultipleChoiceComposite {
        return PollMultipleChoiceComposite(PollMultipleChoiceCompositeModel())
    }

    override fun populateComponent(
            component: PollMultipleChoiceComposite,
            data: FeedCard
    ) {
        component.model.feedHost = feedHost
        // A card that canBind would reject makes this cast throw ClassCastException.
        component.model.cardModel = data as PollMultipleChoiceCard
    }

    override fun toString(): String {
        return "Feed: Multiple Choice Poll"
    }
}
