/*
 * Shows a small profile prompt once it is finished, in one of two looks chosen by the card. The
 * transition look spins the progress button and then moves the card to its next prompt. The
 * settled look animates a check and offers to add another item. The progress button helper is
 * built from the inflated binding and shared by populateFromPrompt and showCompletedCheck.
 */
package com.syrino.android.features.feed.cards.prompt.profile.base.small.complete

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.databinding.ProfilePromptViewSmallCompleteBinding
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.safePost
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.small.SmallIndividualPromptCard
import com.syrino.android.ui.populators.ProgressButtonViewPopulator

class SmallCompletePromptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated and attached to this view at construction. It is public, so its child views can be
     * reached from outside this class.
     */
    val binding = ProfilePromptViewSmallCompleteBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Lazy, so the helper is created once from the already inflated button view and then reused by
     * every populate call and by showCompletedCheck.
     */
    private val buttonPopulator: ProgressButtonViewPopulator by lazy {
        ProgressButtonViewPopulator(binding.smallBuilderCompleteImageView.root)
    }

    /**
     * The width is replaced by IndividualProfilePromptCard.getWidthMeasureSpec for this view,
     * while the parent's height spec is kept.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(IndividualProfilePromptCard.getWidthMeasureSpec(this), heightMeasureSpec)
    }

    fun populateFromPrompt(card: SmallIndividualPromptCard) {
        // Sets the button size, the progress bar size and the theme colour (grey_3 in dark, grey_1
        // in light), and hides the progress bar, so both branches start from the same button
        // setup.
        buttonPopulator.setImageSize(R.dimen.profile_prompt_builder_button_size)
            .showProgressBar(false)
            .setProgressBarSize(R.dimen.profile_prompt_builder_button_right_size)
            .setProgressBarColorId(ifDarkLight(R.color.grey_3, R.color.grey_1))

        if (card.isTransitionState) {
            buttonPopulator.showProgressBar(true)

            binding.smallBuilderCompleteTextView.setActionWithTitle(ActionWithTitle(
                R.string.profile_prompt_add_another_state_title,
                MNAction { }
            ))

            binding.smallBuilderNextPrompt.gone()

            // This action moves the card to its next prompt. When transitionAction is set, it
            // receives the action and decides when to run it.
            val action = MNAction { card.showNextPrompt() }
            // Without a transition handler, run the action after a fixed one second delay
            card.transitionAction
                ?.let { it.accept(action) }
                ?: binding.root.safePost({ action.run() }, 1000L)
        } else {
            // Animate the check into the progress button, then leave it in its completed state
            buttonPopulator.setCheckedCircleAnimation()
                .startImageAnimation { buttonPopulator.setCompletedCheckedCircle() }

            // The title's placeholder is filled with the prompt's itemTypeText.
            val title = MNString.fromStringRes(R.string.profile_prompt_add_another_title, card.prompt.itemTypeText)
            binding.smallBuilderCompleteTextView.setActionWithTitle(ActionWithTitle(
                title,
                MNAction { card.sectionTitleClickAction.run() }
            ))

            binding.smallBuilderNextPrompt.gone()
        }
    }

    companion object {
        /** Leaves [view]'s progress button in its completed state: a check in a circle. */
        @JvmStatic
        fun showCompletedCheck(view: SmallCompletePromptView) {
            view.buttonPopulator.setCompletedCheckedCircle()
        }
    }
}
