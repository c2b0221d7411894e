package app.prompts

import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptCard

/**
 * Runs the move of a prompt card out of its transition state, chosen by [kind]: kind 0 goes on to the
 * next prompt of [target]'s set.
 */
class TransitionRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as IndividualProfilePromptCard).showNextPrompt()
            else -> (target as IndividualProfilePromptCard).clearTransitionState()
        }
    }
}
