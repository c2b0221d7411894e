/*
 * Binds ProfilePromptSetCard items to ProfilePromptSetContainerComponent: canBind filters by type,
 * createComponent builds the container around an empty model, and populateComponent writes the
 * host and card into it.
 */
package com.syrino.android.features.feed.shared

import com.syrino.android.features.feed.cards.prompt.profile.ProfilePromptSetCard
import com.syrino.android.features.feed.cards.prompt.profile.ProfilePromptSetContainerComponent
import com.syrino.android.features.feed.cards.prompt.profile.ProfilePromptSetContainerModel
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.ui.components.recycler.ComponentBinder

/**
 * All containers populated by this binder share the feedHost given here.
 */
class ProfilePromptSetCardBinder(private val feedHost: FeedScreenHost) : ComponentBinder<FeedCard, ProfilePromptSetContainerComponent> {
    override fun canBind(data: FeedCard): Boolean {
        return data is ProfilePromptSetCard
    }

    override fun createComponent(): ProfilePromptSetContainerComponent {
        return ProfilePromptSetContainerComponent(ProfilePromptSetContainerModel())
    }

    override fun populateComponent(component: ProfilePromptSetContainerComponent, data: FeedCard) {
        component.model.feedHost = feedHost
        // The cast throws ClassCastException unless canBind accepted the card beforehand.
        component.model.cardModel = data as ProfilePromptSetCard
    }

    override fun toString(): String {
        return "Feed: Profile Builder Prompt"
    }
}
