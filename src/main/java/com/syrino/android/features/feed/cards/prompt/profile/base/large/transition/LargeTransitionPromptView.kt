package com.syrino.android.features.feed.cards.prompt.profile.base.large.transition

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.databinding.ProfilePromptViewLargeCompleteBinding
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.safePost
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.large.LargeIndividualPromptCard

/**
 * Large prompt card view between a prompt just completed and the next one: it shows "Add
 * another" while it waits, then moves the set on to the next prompt.
 */
class LargeTransitionPromptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding = ProfilePromptViewLargeCompleteBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(IndividualProfilePromptCard.getWidthMeasureSpec(this), heightMeasureSpec)
    }

    fun populateFromPrompt(card: LargeIndividualPromptCard) {
        // Tapping the title while the next prompt comes does nothing.
        binding.builderCompletePrimaryTextView.setActionWithTitle(ActionWithTitle(
            R.string.profile_prompt_add_another_state_title,
            MNAction { }
        ))
        binding.builderCompleteSecondaryTextView.gone()
        binding.nextButton.gone()
        binding.primaryButton.gone()
        binding.secondaryButton.gone()
        binding.suggestedMembers.root.gone()

        // The screen's transition handler runs the move when it has one; otherwise it comes after
        // a second.
        val action = MNAction { card.showNextPrompt() }
        card.transitionAction
            ?.let { it.accept(action) }
            ?: binding.root.safePost({ action.run() }, 1000L)
    }
}
