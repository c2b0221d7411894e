package com.syrino.android.features.feed.cards.prompt.profile.base.small

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.PromptData
import com.syrino.android.features.feed.cards.prompt.profile.ProfilePromptSetCard
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptCard

/**
 * A prompt shown as a single line: its title, tapped to fill the part in.
 */
abstract class SmallIndividualPromptCard(
    prompt: PromptData,
    promptSet: ProfilePromptSetCard
) : IndividualProfilePromptCard(prompt, promptSet) {

    /**
     * What tapping the title of the incomplete prompt does.
     */
    open fun getIncompleteTitleClickListener(): MNAction = MNAction { onPromptTitleClicked() }

    fun onPromptTitleClicked() {
        onMiniPromptClicked()
    }
}
