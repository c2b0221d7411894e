package app.prompts

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.features.feed.cards.prompt.profile.segment.LargeSegmentPromptCard

/**
 * The move of a segment prompt card out of its transition state.
 */
object LargeSegmentPromptCardUtil {
    /**
     * Loads the first members of the member's segment into [card]'s suggestions, then runs
     * [action] (the move on); when nothing could be loaded the card stays as it is.
     */
    suspend fun showLargeSegmentPrompt(card: LargeSegmentPromptCard, action: MNAction) {
        when (card.completeSuggestedMembersModel.nextPageLoadStrategy.fetchMore()) {
            is PageLoadResult.Success -> action.run()
            PageLoadResult.NoOp, is PageLoadResult.Error -> {}
        }
    }
}
