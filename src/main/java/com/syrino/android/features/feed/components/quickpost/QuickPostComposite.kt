package com.syrino.android.features.feed.components.quickpost

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.feed.components.PostCardComposite
import com.syrino.android.features.feed.models.QuickPostCard

/**
 * A quick post: its text, and for a question a line that asks for answers.
 */
class QuickPostComposite(model: QuickPostCompositeModel) :
    PostCardComposite<QuickPostComposite, QuickPostCompositeModel, QuickPostCard>(model) {

    override fun onPopulateView() {
        super.onPopulateView()
        if (card.isQuestion && card.storyText.isBlank()) {
            storyModel.text = MNString.fromStringRes(R.string.post_question_story, card.creator.firstName)
        }
    }
}
