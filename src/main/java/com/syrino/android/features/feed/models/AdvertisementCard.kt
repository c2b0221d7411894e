package com.syrino.android.features.feed.models

import com.syrino.android.data.json.FeedData
import com.syrino.android.data.json.PromptData
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A feed card of advertisements (the feed item's [prompts]): one, or several side by side. A prompt
 * the member dismisses leaves the card; the card leaves the feed with its last prompt.
 */
class AdvertisementCard(feedData: FeedData) : FeedCard(feedData) {
    val prompts: MutableList<PromptData> = CopyOnWriteArrayList(feedData.prompts)

    private val sentWithSeveral = feedData.prompts.size > 1

    /** The set the card's prompts belong to: the card itself. */
    val promptSet: AdvertisementCard
        get() = this

    /**
     * Set while the member follows the link of one of several prompts, so that the card is not
     * drawn again under them meanwhile.
     */
    var isHandlingPrompt: Boolean = false
        private set

    /** Whether the card came with several prompts, shown side by side. */
    fun hasMultiplePrompts(): Boolean = sentWithSeveral

    fun markPromptAsHandling() {
        isHandlingPrompt = true
    }

    /** Takes the prompt [promptId] out of the card. */
    fun removePrompt(promptId: String) {
        prompts.removeAll { it.id == promptId }
        isHandlingPrompt = false
        notifyChange()
    }
}
