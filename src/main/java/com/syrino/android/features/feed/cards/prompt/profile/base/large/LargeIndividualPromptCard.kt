package com.syrino.android.features.feed.cards.prompt.profile.base.large

import androidx.annotation.DrawableRes
import com.syrino.android.data.json.PromptData
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.features.feed.cards.prompt.profile.ProfilePromptSetCard
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptCard

/**
 * A prompt shown as a card of its own: an icon, its title and text, and two buttons while it is
 * incomplete.
 */
abstract class LargeIndividualPromptCard(
    prompt: PromptData,
    promptSet: ProfilePromptSetCard
) : IndividualProfilePromptCard(prompt, promptSet) {
    @get:DrawableRes
    abstract val incompleteIconResId: Int

    abstract val incompletePrimaryAction: ActionWithTitle

    abstract val incompleteSecondaryAction: ActionWithTitle
}
