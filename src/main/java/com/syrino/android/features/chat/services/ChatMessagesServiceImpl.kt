package com.syrino.android.features.chat.services

import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.data.result.SimpleResult
import kotlinx.coroutines.CompletableDeferred
import timber.log.Timber

class ChatMessagesServiceImpl : ChatMessagesService
{
    override suspend fun getMessages(
        conversationId: Long,
        beforeId: Long?,
        afterId: Long?,
        perPage: Int
    ): SimpleResult<ListData<ChatMessageData>, CommandError>
    {
        Timber.d("Fetching Messages of Conversation $conversationId (before $beforeId, after $afterId)...")
        // Adapts the callback-based call to a suspend function: whichever callback comes first
        // completes the deferred.
        val completableResult: CompletableDeferred<SimpleResult<ListData<ChatMessageData>, CommandError>> = CompletableDeferred()
        NetworkPresenter.getConversationMessages(
            null,
            conversationId,
            beforeId,
            afterId,
            perPage,
            { completableResult.complete(SimpleResult.success(it)) },
            { completableResult.complete(SimpleResult.failure(it)) }
        )
        return completableResult.await()
    }

    override suspend fun getMessage(conversationId: Long, messageId: Long): SimpleResult<ChatMessageData, CommandError>
    {
        val completableResult: CompletableDeferred<SimpleResult<ChatMessageData, CommandError>> = CompletableDeferred()
        NetworkPresenter.getChatMessage(
            null,
            conversationId,
            messageId,
            { completableResult.complete(SimpleResult.success(it)) },
            { completableResult.complete(SimpleResult.failure(it)) }
        )
        return completableResult.await()
    }
}
