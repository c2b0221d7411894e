/*
 * Fetches the next page of the card's suggested members and runs the action only when the fetch
 * reports success.
 */
package app.location.prompt

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.features.feed.cards.prompt.profile.location.LargeLocationPromptCard

class LoadMoreSuggestedMembers(private val card: LargeLocationPromptCard, private val action: MNAction) {
    suspend fun loadMore() {
        val loadStrategy = card.completeSuggestedMembersModel.nextPageLoadStrategy
        val result = loadStrategy?.fetchMore()

        // A missing load strategy gives a null result, which ends quietly like NoOp and Error,
        // without running the action.
        when(result) {
            is PageLoadResult.Success -> action.run()
            PageLoadResult.NoOp,
            is PageLoadResult.Error, null -> {}
        }
    }
}
