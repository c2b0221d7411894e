package com.syrino.android.features.feed.cards.prompt.profile

import com.syrino.android.data.json.FeedData
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptCard
import com.syrino.android.features.feed.models.FeedCard
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A feed card that asks the member to fill in their profile, one prompt at a time: the first of
 * [prompts] is shown; once it is done or dismissed the next one takes its place, and the card
 * leaves the feed after the last.
 */
class ProfilePromptSetCard(feedData: FeedData) : FeedCard(feedData) {
    val prompts: MutableList<IndividualProfilePromptCard> = CopyOnWriteArrayList()

    val currentPrompt: IndividualProfilePromptCard?
        get() = prompts.firstOrNull()

    fun addPrompt(prompt: IndividualProfilePromptCard) {
        prompts.add(prompt)
        notifyChange()
    }

    /**
     * Takes [prompt] out of the set and shows the next one; the card leaves the feed when no
     * prompt is left.
     */
    fun dynamicRemovePrompt(prompt: IndividualProfilePromptCard) {
        prompts.remove(prompt)
        if (prompts.isEmpty()) removeCard() else notifyChange()
    }
}
