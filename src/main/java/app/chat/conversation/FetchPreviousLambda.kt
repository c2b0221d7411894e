/*
 * Wraps the conversation's fetchPrevious as a suspending no-argument function that returns its
 * result.
 */
package app.chat.conversation

import com.syrino.android.features.chat.data.Conversation

class FetchPreviousLambda(private val conversation: Conversation) : suspend () -> Any?
{
    override suspend fun invoke() = conversation.fetchPrevious()
}
