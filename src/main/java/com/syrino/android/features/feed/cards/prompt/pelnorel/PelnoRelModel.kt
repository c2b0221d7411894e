package com.syrino.android.features.feed.cards.prompt.pelnorel

import com.syrino.android.data.json.FeedData
import com.syrino.android.features.feed.cards.BaseCardModel
import com.syrino.android.features.feed.shared.FeedScreenHost
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The model of [PelnoRelComponent]: the card it shows and the screen it is shown in.
 */
class PelnoRelModel : BaseComponentModel<PelnoRelModel>(), BaseCardModel
{
    override var feedHost: FeedScreenHost? = null

    var cardModel: PelnoRelCard = PelnoRelCard(FeedData())
}

/** The face explorer's model under the name its card binder uses. */
typealias PelnoRelCompositeModel = PelnoRelModel
