package com.syrino.android.features.feed.cards.prompt.profile.base

import android.view.View
import android.view.ViewGroup
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.data.json.PromptData
import com.syrino.android.features.feed.cards.prompt.profile.ProfilePromptSetCard
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.fragments.MBFragment

/**
 * One prompt of a [ProfilePromptSetCard], asking the member for one part of their profile
 * ([prompt]'s item: bio, avatar, location, ...). It is incomplete until the member fills the part
 * in, then briefly in transition while the next prompt comes, or complete.
 */
abstract class IndividualProfilePromptCard(
    val prompt: PromptData,
    val promptSet: ProfilePromptSetCard
) {
    var currentState: Int = stateOfPrompt()
        private set

    val isTransitionState: Boolean
        get() = currentState == STATE_TRANSITION

    /**
     * Set by the screen that shows the card to run the move to the next prompt itself; without
     * it the view moves on after a pause.
     */
    var transitionAction: MNConsumer<MNAction>? = null

    val incompleteTitleText: MNString
        get() = prompt.getTitleWithFallback()

    val incompleteTitleColor: MNColor
        get() = prompt.getTitleColor()

    /**
     * The "add another" title of a completed prompt: goes on to the next prompt.
     */
    val sectionTitleClickAction: MNAction = MNAction { showNextPrompt() }

    /**
     * The component that shows the card in [state], its view made for [parent].
     */
    abstract fun getComponentForState(state: Int, parent: ViewGroup): BaseComponent<*, *>

    /**
     * The member tapped the prompt: it opens where the prompt leads, the part of the profile to
     * fill in.
     */
    fun onMiniPromptClicked() {
        DeepLinkManager.handleLink(prompt.link)
    }

    /**
     * Opens [fragment], the screen where the member fills in this prompt's part of the profile.
     */
    fun launchPromptFragment(fragment: MBFragment) {
        fragment.show()
    }

    fun goToTransitionState() {
        currentState = STATE_TRANSITION
        promptSet.notifyChange()
    }

    /**
     * Back from the transition to the prompt's own state; with [notify] off the caller draws the
     * card again itself.
     */
    @JvmOverloads
    fun clearTransitionState(notify: Boolean = true) {
        currentState = stateOfPrompt()
        if (notify) promptSet.notifyChange()
    }

    fun showNextPrompt() {
        promptSet.dynamicRemovePrompt(this)
    }

    private fun stateOfPrompt(): Int = if (prompt.isCompleted) STATE_COMPLETE else STATE_INCOMPLETE

    companion object {
        const val STATE_INCOMPLETE = 1
        const val STATE_TRANSITION = 2
        const val STATE_COMPLETE = 3

        /**
         * Every prompt view is as wide as the screen less the feed's side margins.
         */
        @JvmStatic
        fun getWidthMeasureSpec(view: View): Int {
            val resources = view.resources
            val width = resources.displayMetrics.widthPixels -
                2 * resources.getDimensionPixelSize(R.dimen.default_horizontal_margin)
            return View.MeasureSpec.makeMeasureSpec(width.coerceAtLeast(0), View.MeasureSpec.EXACTLY)
        }
    }
}
