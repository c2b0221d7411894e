package com.syrino.android.features.feed.shared

import com.syrino.android.features.feed.cards.prompt.pelnorel.PelnoRelCard
import com.syrino.android.features.feed.cards.prompt.pelnorel.PelnoRelComposite
import com.syrino.android.features.feed.cards.prompt.pelnorel.PelnoRelCompositeModel
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.ui.components.recycler.ComponentBinder

/**
 * Every PelnoRelComposite populated here shares the one feedHost given at construction.
 */
class PelnoRelPromptCardBinder(private val feedHost: FeedScreenHost) : ComponentBinder<FeedCard, PelnoRelComposite> {
    override fun canBind(data: FeedCard): Boolean {
        return data is PelnoRelCard
    }

    override fun createComponent(): PelnoRelComposite {
        return PelnoRelComposite(PelnoRelCompositeModel())
    }

    /**
     * The cast throws ClassCastException unless the card is a PelnoRelCard, so callers must
     * check canBind before populating.
     */
    override fun populateComponent(component: PelnoRelComposite, data: FeedCard) {
        component.model.feedHost = feedHost
        component.model.cardModel = data as PelnoRelCard
    }

    override fun toString(): String {
        return "Feed: Face Explorer Prompt"
    }
}
