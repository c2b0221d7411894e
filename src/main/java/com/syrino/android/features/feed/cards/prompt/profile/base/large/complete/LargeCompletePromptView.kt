/*
 * Builds the view shown for a large prompt card once its prompt is complete. It inflates the
 * complete layout into itself, holds its width to the screen less the feed margins, and fills it
 * from a LargeIndividualPromptCard. Both the title and the Next button end in showNextPrompt,
 * which removes the prompt from its set, so the set goes on to the following prompt.
 */
package com.syrino.android.features.feed.cards.prompt.profile.base.large.complete

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.databinding.ProfilePromptViewLargeCompleteBinding
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.visible
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.large.LargeIndividualPromptCard

/**
 * Large prompt card view for a completed prompt: the completion text and a way on to the next
 * prompt.
 */
class LargeCompletePromptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding = ProfilePromptViewLargeCompleteBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The offered width spec is dropped, so the view is as wide as the screen whatever the
        // parent allows; only the height follows the parent.
        super.onMeasure(IndividualProfilePromptCard.getWidthMeasureSpec(this), heightMeasureSpec)
    }

    fun populateFromPrompt(card: LargeIndividualPromptCard) {
        binding.builderCompletePrimaryTextView.setActionWithTitle(ActionWithTitle(
            MNString.fromStringRes(R.string.profile_prompt_add_another_title, card.prompt.itemTypeText),
            card.sectionTitleClickAction
        ))
        // A blank completion subtitle falls back to the empty-state one; when both are blank the
        // text view is hidden.
        val subtitle = card.prompt.completionSubtitle.ifBlank { card.prompt.completionEmptySubtitle }
        binding.builderCompleteSecondaryTextView.visible(subtitle.isNotBlank())
        binding.builderCompleteSecondaryTextView.setTextAsHtml(subtitle, false)
        binding.nextButton.setActionWithTitle(ActionWithTitle(R.string.profile_prompt_next, MNAction { card.showNextPrompt() }))
        // The complete layout also carries two buttons and the suggested members, which this view
        // hides.
        binding.primaryButton.gone()
        binding.secondaryButton.gone()
        binding.suggestedMembers.root.gone()
    }
}
