/*
 * Shows a small profile prompt that is not yet filled in. It is a tappable card whose text takes
 * its colour and HTML content from the card, and it is measured to the same width as the other
 * prompt views.
 */
package com.syrino.android.features.feed.cards.prompt.profile.base.small.incomplete

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.syrino.android.databinding.ProfilePromptViewSmallIncompleteBinding
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.small.SmallIndividualPromptCard

class SmallIncompletePromptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding = ProfilePromptViewSmallIncompleteBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(IndividualProfilePromptCard.getWidthMeasureSpec(this), heightMeasureSpec)
    }

    fun populateFromPrompt(card: SmallIndividualPromptCard) {
        // A tap anywhere on the root view is reported to the card through onMiniPromptClicked.
        binding.root.setOnClickListener { card.onMiniPromptClicked() }
        binding.miniBuilderContentTextView.apply {
            setTextColor(card.incompleteTitleColor)
            // incompleteTitleText is resolved with this view's context and then set as HTML.
            setTextAsHtml(card.incompleteTitleText.get(context), false)
        }
    }
}
