/*
 * Defines the large introduction prompt: an icon and two titled actions for the incomplete view,
 * and a factory that makes one of three views from the card's state. The actions are built once
 * per card, but every call to getComponentForState makes a new view.
 */
package com.syrino.android.features.feed.cards.prompt.profile.introduction

import android.view.ViewGroup

import app.tasks.ActionRouter

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.PromptData
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.features.feed.cards.prompt.profile.ProfilePromptSetCard
import com.syrino.android.features.feed.cards.prompt.profile.base.large.LargeIndividualPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.large.complete.LargeCompletePromptView
import com.syrino.android.features.feed.cards.prompt.profile.base.large.incomplete.LargeIncompletePromptView
import com.syrino.android.features.feed.cards.prompt.profile.base.large.transition.LargeTransitionPromptView
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.todo.base.BaseComponent

import components.ComponentViewHelper

/**
 * Large introduction prompt card: its primary action opens the screen to write an introduction. It builds the transition, complete or incomplete view from its current
 * state.
 */
class LargeIntroPromptCard(
    prompt: PromptData,
    promptSet: ProfilePromptSetCard
) : LargeIndividualPromptCard(prompt, promptSet) {

    override val incompleteIconResId = R.drawable.ic_intro_large

    /**
     * Tapping hands this card to ActionRouter with the code 5; the small introduction card passes
     * 6, so each variant keeps its own code.
     */
    override val incompletePrimaryAction =
        ActionWithTitle(R.string.action_add_an_intro, ActionRouter(this, 5))

    override val incompleteSecondaryAction =
        ActionWithTitle(R.string.action_remove_me, MNAction { })

    /**
     * Each branch makes a new view, passes it with parent to attachView and casts the result back
     * to that view type before filling it from this card; a result of any other type throws
     * ClassCastException.
     */
    override fun getComponentForState(state: Int, parent: ViewGroup): BaseComponent<*, *> {
        // 2 is the transition state, 3 the complete state
        return when (currentState) {
            // This class sets no transitionAction, so unless one is assigned, the transition view
            // calls showNextPrompt after 1000 ms.
            2 -> ViewComponent(LargeTransitionPromptView(parent.context)).also { (ComponentViewHelper.attachView(parent, it) as LargeTransitionPromptView).populateFromPrompt(this) }
            3 -> ViewComponent(LargeCompletePromptView(parent.context)).also { (ComponentViewHelper.attachView(parent, it) as LargeCompletePromptView).populateFromPrompt(this) }
            else -> ViewComponent(LargeIncompletePromptView(parent.context)).also { (ComponentViewHelper.attachView(parent, it) as LargeIncompletePromptView).populateFromPrompt(this) }
        }
    }
}
