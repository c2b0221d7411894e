/*
 * Binds MemberCard items to SpaceMemberCardComposite while PRIVACY_BREAKDOWN reports isNotEnabled,
 * filling an empty SpaceMemberCardModel with the shared host and the card.
 */
package com.syrino.android.features.feed.shared

import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.features.feed.cards.space.member.MemberCard
import com.syrino.android.features.feed.cards.space.member.SpaceMemberCardComposite
import com.syrino.android.features.feed.cards.space.member.SpaceMemberCardModel
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.ui.components.recycler.ComponentBinder

class SpaceMemberCardBinder(private val feedHost: FeedScreenHost) : ComponentBinder<FeedCard, SpaceMemberCardComposite> {
    override fun canBind(data: FeedCard): Boolean {
        // Both the card type and the flag state at call time must hold, so the same MemberCard can
        // be declined here after the flag changes.
        return data is MemberCard && TransitionalFeatureFlag.PRIVACY_BREAKDOWN.isNotEnabled()
    }

    override fun createComponent(): SpaceMemberCardComposite {
        return SpaceMemberCardComposite(SpaceMemberCardModel())
    }

    override fun populateComponent(component: SpaceMemberCardComposite, data: FeedCard) {
        component.model.apply {
            this.feedHost = this@SpaceMemberCardBinder.feedHost
            // Any card that canBind would reject makes this cast throw ClassCastException.
            this.cardModel = data as MemberCard
        }
    }

    override fun toString(): String {
        return "Feed: Space Member"
    }
}
