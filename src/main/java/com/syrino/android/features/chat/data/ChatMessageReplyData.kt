package com.syrino.android.features.chat.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData
import com.syrino.android.data.json.chat.ChatMessageData

/**
 * A reply was added to the thread [conversationThreadId] of message [messageId] of conversation
 * [conversationId]: the thread's size now and the reply.
 */
class ChatMessageReplyData : JsonData()
{
    @JvmField @SerializedName("conversation_id") var conversationId: Long = -1L
    @JvmField @SerializedName("message_id") var messageId: Long = -1L
    @JvmField @SerializedName("conversation_thread_id") var conversationThreadId: Long = -1L
    @JvmField @SerializedName("reply_count") var replyCount: Int = 0
    @JvmField @SerializedName("last_reply") var lastReply: ChatMessageData = ChatMessageData()

    override fun isEmpty(): Boolean = conversationThreadId == -1L
}
