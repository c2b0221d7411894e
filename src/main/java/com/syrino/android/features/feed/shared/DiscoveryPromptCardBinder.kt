/*
 * Binds DiscoveryCard prompts to DiscoveryCardPromptComponent: canBind filters by type,
 * createComponent builds one around an empty DiscoveryCardPromptModel, and populateComponent sets
 * the host and card on that model.
 */
package com.syrino.android.features.feed.shared

import com.syrino.android.features.feed.cards.prompt.discovery.DiscoveryCard
import com.syrino.android.features.feed.cards.prompt.discovery.DiscoveryCardPromptComponent
import com.syrino.android.features.feed.cards.prompt.discovery.DiscoveryCardPromptModel
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.ui.components.recycler.ComponentBinder

/**
 * Every model populated here receives this same feedHost.
 */
class DiscoveryPromptCardBinder(private val feedHost: FeedScreenHost) : ComponentBinder<FeedCard, DiscoveryCardPromptComponent> {
    override fun canBind(data: FeedCard): Boolean {
        return data is DiscoveryCard
    }

    override fun createComponent(): DiscoveryCardPromptComponent {
        return DiscoveryCardPromptComponent(DiscoveryCardPromptModel())
    }

    override fun populateComponent(component: DiscoveryCardPromptComponent, data: FeedCard) {
        component.model.feedHost = feedHost
        // Throws ClassCastException if reached with a card that is not a DiscoveryCard.
        component.model.cardModel = data as DiscoveryCard
    }

    override fun toString(): String {
        return "Feed: Discovery Prompt"
    }
}
