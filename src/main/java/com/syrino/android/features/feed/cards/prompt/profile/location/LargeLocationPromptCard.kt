package com.syrino.android.features.feed.cards.prompt.profile.location

import android.view.ViewGroup
import app.location.prompt.LocationPromptCallback
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.PromptData
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.features.feed.cards.prompt.profile.ProfilePromptSetCard
import com.syrino.android.features.feed.cards.prompt.profile.base.large.LargeIndividualPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.large.complete.LargeCompletePromptView
import com.syrino.android.features.feed.cards.prompt.profile.base.large.incomplete.LargeIncompletePromptView
import com.syrino.android.features.feed.cards.prompt.profile.base.large.transition.LargeTransitionPromptView
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.todo.base.BaseComponent
import components.ComponentViewHelper

/**
 * Large location prompt card: asks the member to share the device's location. Once it is shared,
 * the member's location is saved and the members near them are loaded to be suggested, before the
 * card moves on.
 */
class LargeLocationPromptCard(
    prompt: PromptData,
    promptSet: ProfilePromptSetCard
) : LargeIndividualPromptCard(prompt, promptSet) {

    /** The members near the member, suggested once the prompt is complete. */
    val completeSuggestedMembersModel = LargeLocationPromptCardSuggestedMembersModel()

    init {
        // Leaving the transition state saves the location and loads the suggestions first.
        transitionAction = LocationPromptCallback(this, 0)
    }

    override val incompleteIconResId = R.drawable.components_ic_location

    /**
     * Sharing the location asks for the location permission; the answer goes to the prompt's
     * callback, which reads the device's position.
     */
    override val incompletePrimaryAction =
        ActionWithTitle(R.string.g8_action_share_location, MNAction {
            DevicePermissionHandler.handlePermission(LocationPromptCallback(this, 1), DevicePermissionHandler.Permission.LOCATION)
        })

    override val incompleteSecondaryAction =
        ActionWithTitle(R.string.action_remove_me, MNAction { })

    override fun getComponentForState(state: Int, parent: ViewGroup): BaseComponent<*, *> {
        // 2 is the transition state, 3 the complete state
        return when (currentState) {
            2 -> ViewComponent(LargeTransitionPromptView(parent.context)).also { (ComponentViewHelper.attachView(parent, it) as LargeTransitionPromptView).populateFromPrompt(this) }
            3 -> ViewComponent(LargeCompletePromptView(parent.context)).also { (ComponentViewHelper.attachView(parent, it) as LargeCompletePromptView).populateFromPrompt(this) }
            else -> ViewComponent(LargeIncompletePromptView(parent.context)).also { (ComponentViewHelper.attachView(parent, it) as LargeIncompletePromptView).populateFromPrompt(this) }
        }
    }
}
