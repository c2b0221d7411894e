package com.syrino.android.features.feed.cards.space.member

import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.data.json.FeedData
import com.syrino.android.features.feed.cards.BaseCardModel
import com.syrino.android.features.feed.shared.FeedScreenHost
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.utils.sendNavigationCommand

/**
 * The model of [SpaceMemberCardComposite]: the member card it shows and the screen it is shown in.
 */
class SpaceMemberCardModel : BaseComponentModel<SpaceMemberCardModel>(), BaseCardModel {
    override var feedHost: FeedScreenHost? = null

    var cardModel: MemberCard = MemberCard(FeedData())

    /**
     * The card was tapped: opens its space.
     */
    fun markClicked() {
        sendNavigationCommand(NavigateToSpace(spaceId = cardModel.space.id))
    }
}
