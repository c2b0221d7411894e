package com.syrino.android.data.json.chat

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData
import com.syrino.android.data.json.PersonThinData

/**
 * A conversation: its members ([users]), kind, unread count and latest message.
 */
open class ConversationData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("title") var title: String = ""
    @JvmField @SerializedName("conversation_type") var conversationType: String = ""
    @JvmField @SerializedName("members") var users: List<PersonThinData> = emptyList()
    @JvmField @SerializedName("member_count") var memberCount: Int = 0
    @JvmField @SerializedName("unread_count") var unreadCount: Int = 0
    @JvmField @SerializedName("is_muted") var isMuted: Boolean = false
    @JvmField @SerializedName("last_message") var lastMessage: ChatMessageData = ChatMessageData()
    @JvmField @SerializedName("messages") var messages: List<ChatMessageData> = emptyList()
    @JvmField @SerializedName("updated_at") var updatedAt: String = ""
    /** The space whose chat this is, for a space's all-member chat. */
    @JvmField @SerializedName("space_id") var spaceId: Long = -1L
    /** For a thread: the conversation and the message it hangs from. */
    @JvmField @SerializedName("root_conversation_id") var rootConversationId: Long = -1L
    @JvmField @SerializedName("message_id") var messageId: Long = -1L
    @JvmField @SerializedName("root_message") var rootMessage: ChatMessageData = ChatMessageData()
    /** The members who turned private chat off. */
    @JvmField @SerializedName("private_chat_disabled_member_ids") var privateChatDisabledMemberIds: List<Long> = emptyList()

    override fun isEmpty(): Boolean = id == -1L
}
