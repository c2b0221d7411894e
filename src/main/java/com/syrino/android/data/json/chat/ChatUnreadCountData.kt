package com.syrino.android.data.json.chat

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/**
 * A conversation's unread count changed: its count now, and the member's unread count over the
 * whole network.
 */
class ChatUnreadCountData : JsonData() {
    @JvmField @SerializedName("conversation_id") var conversationId: Long = -1L
    @JvmField @SerializedName("unread_count") var unreadCount: Int = 0
    @JvmField @SerializedName("network_unread_message_count") var networkUnreadMessageCount: Int = 0

    override fun isEmpty(): Boolean = conversationId == -1L
}
