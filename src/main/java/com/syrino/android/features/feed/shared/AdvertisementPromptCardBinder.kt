/*
 * Turns advertisement feed cards into AdvertisementPromptComponent views: canBind accepts only
 * AdvertisementCard, createComponent wraps a fresh empty model, and populateComponent writes the
 * shared host and the card into it.
 */
package com.syrino.android.features.feed.shared

import com.syrino.android.features.feed.cards.prompt.advertisement.AdvertisementPromptComponent
import com.syrino.android.features.feed.cards.prompt.advertisement.AdvertisementPromptModel
import com.syrino.android.features.feed.models.AdvertisementCard
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.ui.components.recycler.ComponentBinder

class AdvertisementPromptCardBinder(private val feedHost: FeedScreenHost) : ComponentBinder<FeedCard, AdvertisementPromptComponent> {
    override fun canBind(data: FeedCard): Boolean {
        return data is AdvertisementCard
    }

    override fun createComponent(): AdvertisementPromptComponent {
        return AdvertisementPromptComponent(AdvertisementPromptModel())
    }

    override fun populateComponent(component: AdvertisementPromptComponent, data: FeedCard) {
        component.model.feedHost = feedHost
        // The cast throws ClassCastException for a card that canBind rejects, so this must only
        // run after canBind returned true.
        component.model.cardModel = data as AdvertisementCard
    }

    override fun toString(): String {
        return "Feed: Advertisement Prompt"
    }
}
