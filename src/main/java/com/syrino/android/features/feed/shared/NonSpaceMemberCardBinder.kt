/*
 * Binds NonMemberCard items to NonSpaceMemberCardComposite while PRIVACY_BREAKDOWN reports
 * isNotEnabled, filling an empty NonSpaceMemberCardModel with the shared host and the card.
 */
package com.syrino.android.features.feed.shared

import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.features.feed.cards.space.nonmember.NonMemberCard
import com.syrino.android.features.feed.cards.space.nonmember.NonSpaceMemberCardComposite
import com.syrino.android.features.feed.cards.space.nonmember.NonSpaceMemberCardModel
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.ui.components.recycler.ComponentBinder

class NonSpaceMemberCardBinder(private val feedHost: FeedScreenHost) : ComponentBinder<FeedCard, NonSpaceMemberCardComposite> {
    override fun canBind(data: FeedCard): Boolean {
        // Both conditions are checked on each call, so the type alone is not enough: the flag
        // state at bind time decides whether this binder claims the card.
        return data is NonMemberCard && TransitionalFeatureFlag.PRIVACY_BREAKDOWN.isNotEnabled()
    }

    override fun createComponent(): NonSpaceMemberCardComposite {
        return NonSpaceMemberCardComposite(NonSpaceMemberCardModel())
    }

    override fun populateComponent(component: NonSpaceMemberCardComposite, data: FeedCard) {
        component.model.apply {
            this.feedHost = this@NonSpaceMemberCardBinder.feedHost
            // This cast relies on canBind having accepted the card; any other type throws
            // ClassCastException.
            this.cardModel = data as NonMemberCard
        }
    }

    override fun toString(): String {
        return "Feed: Space Non Member"
    }
}
