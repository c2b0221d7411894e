/*
 * Draws the space header for NonMemberCard items with Compose when the PRIVACY_BREAKDOWN flag is
 * enabled, by handing GenericComposeComponentAdapter a render lambda instead of a typed model.
 */
package com.syrino.android.features.feed.shared

import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.features.feed.cards.space.SpaceHeaderCard
import com.syrino.android.features.feed.cards.space.nonmember.NonMemberCard
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.ui.components.GenericComposeComponentAdapter
import com.syrino.android.ui.components.recycler.ComponentBinder

class NonMemberComposeCardBinder : ComponentBinder<FeedCard, GenericComposeComponentAdapter> {
    override fun canBind(data: FeedCard): Boolean {
        // The flag is read on each call, so with it off this binder declines even a NonMemberCard.
        return data is NonMemberCard && TransitionalFeatureFlag.PRIVACY_BREAKDOWN.isEnabled()
    }

    override fun createComponent(): GenericComposeComponentAdapter {
        return GenericComposeComponentAdapter()
    }

    override fun populateComponent(component: GenericComposeComponentAdapter, data: FeedCard) {
        // The cast throws unless the card's space is a FlexSpace; the card itself is never cast.
        val space = data.feedData.space as FlexSpace
        // Compose rendering of the space card for non-members
        component.render = {
            SpaceHeaderCard(space = space, isMember = false)
        }
    }

    override fun toString(): String {
        return "Feed: Space Non Member"
    }
}
