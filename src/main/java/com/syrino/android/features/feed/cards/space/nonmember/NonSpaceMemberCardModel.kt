package com.syrino.android.features.feed.cards.space.nonmember

import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.data.json.FeedData
import com.syrino.android.features.feed.cards.BaseCardModel
import com.syrino.android.features.feed.shared.FeedScreenHost
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The model of [NonSpaceMemberCardComposite]: the non-member card it shows and the screen it is
 * shown in.
 */
class NonSpaceMemberCardModel : BaseComponentModel<NonSpaceMemberCardModel>(), BaseCardModel {
    override var feedHost: FeedScreenHost? = null

    var cardModel: NonMemberCard = NonMemberCard(FeedData())

    /**
     * The card was tapped: a member who has not joined sees the space's about page, where they
     * can join.
     */
    fun markClicked() {
        (cardModel.space as? OwnableSpace)?.showSpaceAbout()
    }
}
