/*
 * Defines the small notifications prompt: a two-view factory keyed on the card's state, and a
 * title tap routed through ActionRouter with code 18.
 */
package com.syrino.android.features.feed.cards.prompt.profile.notification

import android.view.ViewGroup

import app.tasks.ActionRouter

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.PromptData
import com.syrino.android.features.feed.cards.prompt.profile.ProfilePromptSetCard
import com.syrino.android.features.feed.cards.prompt.profile.base.small.SmallIndividualPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.small.complete.SmallCompletePromptView
import com.syrino.android.features.feed.cards.prompt.profile.base.small.incomplete.SmallIncompletePromptView
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.todo.base.BaseComponent

import components.ComponentViewHelper

/**
 * Small notifications prompt card: tapping its title moves the card to its transition state. It has two views: complete when the state is 3, incomplete otherwise.
 */
class SmallNotificationPromptCard(
    prompt: PromptData,
    promptSet: ProfilePromptSetCard
) : SmallIndividualPromptCard(prompt, promptSet) {
    /**
     * Built once with the card, so the same action object is returned on every call.
     */
    private val titleClickListener = ActionRouter(this, 18)

    /**
     * State 2 (transition) has no view of its own here and shows the incomplete view, as state 1
     * does.
     */
    override fun getComponentForState(state: Int, parent: ViewGroup): BaseComponent<*, *> {
        // 3 is the complete state
        return if (currentState == 3) {
            // Shown when the prompt was completed at construction or at the last
            // clearTransitionState.
            ViewComponent(SmallCompletePromptView(parent.context)).also { (ComponentViewHelper.attachView(parent, it) as SmallCompletePromptView).populateFromPrompt(this) }
        } else {
            ViewComponent(SmallIncompletePromptView(parent.context)).also { (ComponentViewHelper.attachView(parent, it) as SmallIncompletePromptView).populateFromPrompt(this) }
        }
    }

    /**
     * Overrides the base listener, which would call onPromptTitleClicked.
     */
    override fun getIncompleteTitleClickListener(): MNAction = titleClickListener
}
