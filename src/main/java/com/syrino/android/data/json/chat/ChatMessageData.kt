package com.syrino.android.data.json.chat

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData
import com.syrino.android.data.json.PersonThinData

/**
 * A message of a conversation; [user] is its sender.
 */
open class ChatMessageData : JsonData() {
    @JvmField @SerializedName("id") var id: Long = -1L
    @JvmField @SerializedName("conversation_id") var conversationId: Long = -1L
    @JvmField @SerializedName("reply_to_id") var replyToId: Long = -1L
    @JvmField @SerializedName("user") var user: PersonThinData = PersonThinData()
    @JvmField @SerializedName("text") var text: String = ""
    @JvmField @SerializedName("html_text") var htmlText: String = ""
    @JvmField @SerializedName("link") var link: String = ""
    @JvmField @SerializedName("thumbnail_url") var thumbnailUrl: String = ""
    @JvmField @SerializedName("file_name") var fileName: String = ""
    @JvmField @SerializedName("created_at") var createdAt: String = ""
    /** What the message holds: text, emoji, link, file or image. */
    @JvmField @SerializedName("message_type") var messageType: String = ""
    /** For a message a thread hangs from: the thread and how many replies it has. */
    @JvmField @SerializedName("thread_conversation_id") var threadConversationId: Long = -1L
    @JvmField @SerializedName("reply_count") var replyCount: Int = 0

    /** Whether the signed-in member sent it; the conversation holding the message sets it. */
    @Transient @JvmField var isCurrentUser: Boolean = false

    override fun isEmpty(): Boolean = id == -1L
}
