/*
 * Shows a placeholder UnimplementedComponent for a feed card, naming its class and id and offering
 * a dismiss action that hides the card.
 */
package com.syrino.android.features.feed.shared

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.ui.components.UnimplementedComponent
import com.syrino.android.ui.components.UnimplementedModel
import com.syrino.android.ui.components.recycler.ComponentBinder

// Fallback binder for any card that no other binder claims
class CatchAllCardBinder : ComponentBinder<FeedCard, UnimplementedComponent> {
    override fun canBind(data: FeedCard): Boolean {
        // Returns true for every card, so it acts as a fallback only if it is tried after the
        // other binders.
        return true
    }

    override fun createComponent(): UnimplementedComponent {
        return UnimplementedComponent(UnimplementedModel())
    }

    override fun populateComponent(component: UnimplementedComponent, data: FeedCard) {
        component.model.apply {
            // simpleName comes from the runtime class, so a card of class XCard with id 7 reads
            // "Unbound Card: XCard (ID: 7)".
            message = MNString.fromString("Unbound Card: ${data::class.java.simpleName} (ID: ${data.id})")
            onDismissClicked = MNAction { data.hideCard() }
        }
    }

    override fun toString(): String {
        return "Feed: Catch All"
    }
}
