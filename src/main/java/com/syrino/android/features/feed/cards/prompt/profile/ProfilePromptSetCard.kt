package com.syrino.android.features.feed.cards.prompt.profile

import com.syrino.android.data.constants.PromptItem
import com.syrino.android.data.json.FeedData
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptCard
import com.syrino.android.features.feed.cards.prompt.profile.bio.LargeBioPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.bio.SmallBioPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.introduction.LargeIntroPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.introduction.SmallIntroPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.location.LargeLocationPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.notification.LargeNotificationPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.notification.SmallNotificationPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.segment.LargeSegmentPromptCard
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

    companion object {
        /** The type of the prompts that ask for a part of the member's profile. */
        const val PROMPT_TYPE = "profile"

        /**
         * The card of a feed item's profile prompts: each prompt becomes the card of its item, in
         * its size (location and segment prompts are large only); an item no card asks for is left
         * out.
         */
        @JvmStatic
        fun create(feedData: FeedData): ProfilePromptSetCard = ProfilePromptSetCard(feedData).apply {
            feedData.prompts.forEach { prompt ->
                when (prompt.item) {
                    PromptItem.BIO -> if (prompt.isSmallSize) SmallBioPromptCard(prompt, this) else LargeBioPromptCard(prompt, this)
                    PromptItem.INTRODUCTION -> if (prompt.isSmallSize) SmallIntroPromptCard(prompt, this) else LargeIntroPromptCard(prompt, this)
                    PromptItem.NOTIFICATIONS -> if (prompt.isSmallSize) SmallNotificationPromptCard(prompt, this) else LargeNotificationPromptCard(prompt, this)
                    PromptItem.LOCATION -> LargeLocationPromptCard(prompt, this)
                    PromptItem.SEGMENT -> LargeSegmentPromptCard(prompt, this)
                    else -> null
                }?.let { addPrompt(it) }
            }
        }
    }
}
