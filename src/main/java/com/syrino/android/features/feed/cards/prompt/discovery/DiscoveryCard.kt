package com.syrino.android.features.feed.cards.prompt.discovery

import com.syrino.android.data.json.FeedData
import com.syrino.android.data.json.PromptData
import com.syrino.android.features.feed.models.FeedCard

/**
 * A feed card that suggests things to discover (spaces, bundles): the feed item's discovery
 * [prompt] and its items.
 */
class DiscoveryCard(feedData: FeedData) : FeedCard(feedData) {
    val prompt: PromptData
        get() = feedData.prompts.firstOrNull() ?: PromptData()
}
