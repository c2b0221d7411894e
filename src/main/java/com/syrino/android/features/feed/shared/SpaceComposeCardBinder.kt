/*
 * Draws the space header for MemberCard items with Compose while PRIVACY_BREAKDOWN is enabled, via
 * a render lambda on GenericComposeComponentAdapter.
 */
package com.syrino.android.features.feed.shared

import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.features.feed.cards.space.SpaceHeaderCard
import com.syrino.android.features.feed.cards.space.member.MemberCard
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.ui.components.GenericComposeComponentAdapter
import com.syrino.android.ui.components.recycler.ComponentBinder

class SpaceComposeCardBinder : ComponentBinder<FeedCard, GenericComposeComponentAdapter> {
    override fun canBind(data: FeedCard): Boolean {
        // The flag is read on each call, so with it off this binder declines even a MemberCard.
        return data is MemberCard && TransitionalFeatureFlag.PRIVACY_BREAKDOWN.isEnabled()
    }

    override fun createComponent(): GenericComposeComponentAdapter {
        return GenericComposeComponentAdapter()
    }

    override fun populateComponent(component: GenericComposeComponentAdapter, data: FeedCard) {
        // Casting before building the lambda means a non-FlexSpace throws here rather than at
        // render time, and the lambda keeps this captured space.
        val space = data.feedData.space as FlexSpace
        // Compose rendering of the space card for members
        component.render = {
            SpaceHeaderCard(space = space, isMember = true)
        }
    }

    override fun toString(): String {
        return "Feed: Space Non Member (compose)"
    }
}
