package com.syrino.android.features.feed.cards.prompt.advertisement

import com.syrino.android.data.json.FeedData
import com.syrino.android.features.feed.models.AdvertisementCard
import com.syrino.android.features.feed.shared.FeedScreenHost
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The model of [AdvertisementPromptComponent]: the advertisement card it shows and the screen it is
 * shown in.
 */
class AdvertisementPromptModel : BaseComponentModel<AdvertisementPromptModel>()
{
    lateinit var feedHost: FeedScreenHost

    var cardModel: AdvertisementCard = AdvertisementCard(FeedData())
}
