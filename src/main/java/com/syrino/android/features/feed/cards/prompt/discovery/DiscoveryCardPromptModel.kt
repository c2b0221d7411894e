package com.syrino.android.features.feed.cards.prompt.discovery

import com.syrino.android.data.json.FeedData
import com.syrino.android.features.feed.shared.FeedScreenHost
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The model of [DiscoveryCardPromptComponent]: the discovery card it shows and the screen it is
 * shown in.
 */
class DiscoveryCardPromptModel : BaseComponentModel<DiscoveryCardPromptModel>() {
    lateinit var feedHost: FeedScreenHost

    var cardModel: DiscoveryCard = DiscoveryCard(FeedData())
}
