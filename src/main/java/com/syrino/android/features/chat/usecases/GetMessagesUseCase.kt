package com.syrino.android.features.chat.usecases

import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.data.result.SimpleResult

/**
 * Gets a page of a conversation's messages, oldest first (see [invoke]), or one message by id.
 */
interface GetMessagesUseCase
{
    /**
     * The [perPage] messages before [beforeId], or after [afterId], or the latest ones.
     */
    suspend operator fun invoke(
        conversationId: Long,
        beforeId: Long?,
        afterId: Long?,
        perPage: Int
    ): SimpleResult<List<ChatMessageData>, CommandError>

    suspend fun getMessage(conversationId: Long, messageId: Long): SimpleResult<ChatMessageData, CommandError>
}
