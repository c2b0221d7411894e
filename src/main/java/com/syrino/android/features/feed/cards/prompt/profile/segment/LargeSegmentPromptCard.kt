package com.syrino.android.features.feed.cards.prompt.profile.segment

import android.view.ViewGroup
import app.comments.CallbackDispatcher
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.json.PromptData
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.data.models.User
import com.syrino.android.features.feed.cards.prompt.profile.ProfilePromptSetCard
import com.syrino.android.features.feed.cards.prompt.profile.base.large.LargeIndividualPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.large.complete.LargeCompletePromptView
import com.syrino.android.features.feed.cards.prompt.profile.base.large.incomplete.LargeIncompletePromptView
import com.syrino.android.features.feed.cards.prompt.profile.base.large.transition.LargeTransitionPromptView
import com.syrino.android.features.profile.screens.ProfileEditFragment
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.todo.base.BaseComponent
import components.ComponentViewHelper

/**
 * Large segment prompt card: asks the member to answer the network's primary profile question,
 * whose answer puts them in a segment. Once answered, the members of their segment are loaded to
 * be suggested, before the card moves on.
 */
class LargeSegmentPromptCard(
    prompt: PromptData,
    promptSet: ProfilePromptSetCard
) : LargeIndividualPromptCard(prompt, promptSet) {

    private var suggestedSegmentId = -1L
    private var suggestedMembers: LargeSegmentPromptCardSuggestedMembersModel? = null

    /**
     * The members of the member's segment, suggested once the prompt is complete; made again when
     * the member's answer puts them in another segment.
     */
    val completeSuggestedMembersModel: LargeSegmentPromptCardSuggestedMembersModel
        get() {
            val segmentId = memberSegmentId()
            suggestedMembers?.let { if (segmentId == suggestedSegmentId) return it }
            suggestedSegmentId = segmentId
            return LargeSegmentPromptCardSuggestedMembersModel(segmentId).also { suggestedMembers = it }
        }

    init {
        // Leaving the transition state loads the suggestions first.
        transitionAction = CallbackDispatcher(this, 5)
    }

    override val incompleteIconResId = R.drawable.components_ic_person

    /** Answering opens the member's profile, where the question is. */
    override val incompletePrimaryAction =
        ActionWithTitle(R.string.h4_action_answer_segment, MNAction { launchPromptFragment(ProfileEditFragment.create()) })

    override val incompleteSecondaryAction =
        ActionWithTitle(R.string.action_remove_me, MNAction { showNextPrompt() })

    override fun getComponentForState(state: Int, parent: ViewGroup): BaseComponent<*, *> {
        // 2 is the transition state, 3 the complete state
        return when (currentState) {
            2 -> ViewComponent(LargeTransitionPromptView(parent.context)).also { (ComponentViewHelper.attachView(parent, it) as LargeTransitionPromptView).populateFromPrompt(this) }
            3 -> ViewComponent(LargeCompletePromptView(parent.context)).also { (ComponentViewHelper.attachView(parent, it) as LargeCompletePromptView).populateFromPrompt(this) }
            else -> ViewComponent(LargeIncompletePromptView(parent.context)).also { (ComponentViewHelper.attachView(parent, it) as LargeIncompletePromptView).populateFromPrompt(this) }
        }
    }

    /** The first segment the member's answer to the primary question puts them in, or -1. */
    private fun memberSegmentId(): Long =
        User.current().getCustomFields().firstOrNull { it.id == Network.current().primaryCustomField.id }
            ?.segments?.items?.firstOrNull()?.id ?: -1L
}
