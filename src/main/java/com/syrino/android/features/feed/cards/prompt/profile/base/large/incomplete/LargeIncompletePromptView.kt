/*
 * Builds the view shown for a large prompt card while its prompt is incomplete: it fills the icon,
 * title and text from the card and its prompt, and wires the two buttons to the card's two
 * actions, with its width held as in the other large prompt views.
 */
package com.syrino.android.features.feed.cards.prompt.profile.base.large.incomplete

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.syrino.android.databinding.ProfilePromptViewLargeIncompleteBinding
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.large.LargeIndividualPromptCard

/**
 * Large prompt card view for an incomplete prompt: the prompt's icon, title and text, and its two
 * actions.
 */
class LargeIncompletePromptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding = ProfilePromptViewLargeIncompleteBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(IndividualProfilePromptCard.getWidthMeasureSpec(this), heightMeasureSpec)
    }

    fun populateFromPrompt(card: LargeIndividualPromptCard) {
        binding.iconImageview.setImageResource(card.incompleteIconResId)
        binding.builderTextview.apply {
            setTextColor(card.incompleteTitleColor)
            setTextAsHtml(card.incompleteTitleText, false)
        }
        binding.builderSecondaryTextview.apply {
            // The text colour comes from the prompt's data, while the title's colour comes from
            // the card.
            setTextColor(card.prompt.getTextColor())
            setTextAsHtml(card.prompt.text, false)
        }
        // The layout's secondary button carries the card's primary action and its primary button
        // the secondary one; a click runs the action only when it is not null.
        binding.secondaryButton.setText(card.incompletePrimaryAction.title)
        binding.secondaryButton.setOnClickListener { card.incompletePrimaryAction.action?.run() }
        binding.primaryButton.setActionWithTitle(card.incompleteSecondaryAction)
    }
}
