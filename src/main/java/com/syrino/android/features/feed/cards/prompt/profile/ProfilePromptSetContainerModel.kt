package com.syrino.android.features.feed.cards.prompt.profile

import com.syrino.android.data.json.FeedData
import com.syrino.android.features.feed.cards.BaseCardModel
import com.syrino.android.features.feed.shared.FeedScreenHost
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The model of [ProfilePromptSetContainerComponent]: the prompt set it shows and the screen it is
 * shown in.
 */
class ProfilePromptSetContainerModel : BaseComponentModel<ProfilePromptSetContainerModel>(), BaseCardModel {
    override var feedHost: FeedScreenHost? = null

    var cardModel: ProfilePromptSetCard = ProfilePromptSetCard(FeedData())
}
