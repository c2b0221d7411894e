package com.syrino.android.features.chat.services

import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.data.result.SimpleResult
import java.io.Serializable

/**
 * Reads a conversation's messages from the server.
 */
interface ChatMessagesService : Serializable
{
    /**
     * A page of [perPage] messages of [conversationId], oldest first: those before [beforeId], or
     * after [afterId], or the latest.
     */
    suspend fun getMessages(
        conversationId: Long,
        beforeId: Long?,
        afterId: Long?,
        perPage: Int
    ): SimpleResult<ListData<ChatMessageData>, CommandError>

    suspend fun getMessage(conversationId: Long, messageId: Long): SimpleResult<ChatMessageData, CommandError>
}
