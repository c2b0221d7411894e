package com.syrino.android.data.json.chat

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData
import com.syrino.android.data.json.PersonThinData

/**
 * A conversation: its members, kind, unread count and latest message.
 */
open class ConversationData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("title") var title: String = ""
    @JvmField @SerializedName("conversation_type") var conversationType: String = ""
    @JvmField @SerializedName("members") var members: List<PersonThinData> = emptyList()
    @JvmField @SerializedName("unread_count") var unreadCount: Int = 0
    @JvmField @SerializedName("is_muted") var isMuted: Boolean = false
    @JvmField @SerializedName("last_message") var lastMessage: ChatMessageData = ChatMessageData()
    @JvmField @SerializedName("messages") var messages: List<ChatMessageData> = emptyList()
    @JvmField @SerializedName("updated_at") var updatedAt: String = ""

    override fun isEmpty(): Boolean = id == -1L
}
