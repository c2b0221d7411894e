/*
 * Wraps the conversation's fetchNext as a suspending no-argument function that returns its result.
 */
package app.chat.conversation

import com.syrino.android.features.chat.data.Conversation

class FetchNextLambda(private val conversation: Conversation) : suspend () -> Any?
{
    override suspend fun invoke() = conversation.fetchNext()
}
