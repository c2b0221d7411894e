/*
 * Turns the callback-based nearby-member request into a suspend function: the success and failure
 * handlers both receive the same CompletableDeferred, and fetch suspends until one of them
 * completes it, returning that value.
 */
package app.location.prompt

import aboutactions.AboutActionHandler
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.User
import com.syrino.android.features.feed.cards.prompt.profile.location.CompleteSuggestedMembersModel
import app.dispatch10.ActionDispatcher
import kotlinx.coroutines.CompletableDeferred

class NearbyMembersFetch(val model: CompleteSuggestedMembersModel) {
    suspend fun fetch(): Any? {
        val completableDeferred = CompletableDeferred<Any?>()

        NetworkPresenter.getNearbyMember(
            FragmentNavigator.subscriptionHandler,
            User.current().id,
            1,
            20,
            ActionDispatcher(model, completableDeferred, 17),
            AboutActionHandler(completableDeferred, 5)
        )

        // The awaited value is returned untyped, so callers must check whether it is a success or
        // an error result.
        return completableDeferred.await()
    }
}
