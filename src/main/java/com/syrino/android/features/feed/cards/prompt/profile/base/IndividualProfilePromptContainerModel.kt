package com.syrino.android.features.feed.cards.prompt.profile.base

import com.syrino.android.features.feed.cards.BaseCardModel
import com.syrino.android.features.feed.shared.FeedScreenHost
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The model of [IndividualProfilePromptContainerComponent]: the prompt it shows (none until set)
 * and the screen it is shown in.
 */
class IndividualProfilePromptContainerModel : BaseComponentModel<IndividualProfilePromptContainerModel>(), BaseCardModel {
    override var feedHost: FeedScreenHost? = null

    var cardModel: IndividualProfilePromptCard? = null
}
