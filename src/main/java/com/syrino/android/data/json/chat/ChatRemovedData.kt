package com.syrino.android.data.json.chat

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * A message was taken out of a conversation.
 */
class ChatRemovedData : JsonData() {
    @JvmField @SerializedName("conversation_id") var conversationId: Long = -1L
    @JvmField @SerializedName("message_id") var messageId: Long = -1L

    override fun isEmpty(): Boolean = messageId == -1L
}
