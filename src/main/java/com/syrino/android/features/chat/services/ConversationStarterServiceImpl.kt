/*
 * Turns the callback-based conversation starter request into a suspending call: a
 * CompletableDeferred is completed by whichever of the two callbacks runs, wrapping the text as a
 * success or the CommandError as a failure.
 */
package com.syrino.android.features.chat.services

import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.result.SimpleResult
import kotlinx.coroutines.CompletableDeferred

class ConversationStarterServiceImpl : ConversationStarterService
{
    override suspend fun getConversationStarter(profileId: Long): SimpleResult<String, CommandError>
    {
        val completableResult: CompletableDeferred<SimpleResult<String, CommandError>> = CompletableDeferred()
        NetworkPresenter.getConversationStarter(
            null,
            profileId,
            { completableResult.complete(SimpleResult.success(it)) },
            { completableResult.complete(SimpleResult.failure(it)) }
        )
        // Suspends until one of the callbacks above has completed the deferred.
        return completableResult.await()
    }
}
