/*
 * Adapts ChatMessagesService to the messages use case. A page request is forwarded with its
 * arguments unchanged; on success only the page's items list is returned, and a failure keeps the
 * same CommandError. A single-message request is forwarded and its result returned as is.
 */
package com.syrino.android.features.chat.usecases

import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.chat.services.ChatMessagesService
import java.io.Serializable

class GetMessagesUseCaseImpl(
    private val chatMessagesService: ChatMessagesService
) : GetMessagesUseCase, Serializable
{
    override suspend fun invoke(
        conversationId: Long,
        beforeId: Long?,
        afterId: Long?,
        perPage: Int
    ): SimpleResult<List<ChatMessageData>, CommandError> =
        when (val result = chatMessagesService.getMessages(conversationId, beforeId, afterId, perPage))
        {
            is SimpleResult.Success -> SimpleResult.success(result.data.items)
            is SimpleResult.Failure -> SimpleResult.failure(result.error)
        }

    override suspend fun getMessage(conversationId: Long, messageId: Long): SimpleResult<ChatMessageData, CommandError> =
        chatMessagesService.getMessage(conversationId, messageId)
}
