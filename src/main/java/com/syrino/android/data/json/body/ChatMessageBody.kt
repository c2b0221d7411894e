package com.syrino.android.data.json.body

import com.google.gson.annotations.SerializedName

/**
 * The body of a message to send: its text and, to start a conversation, the members it goes to.
 */
class ChatMessageBody(
    @JvmField @SerializedName("text") var text: String = "",
    @JvmField @SerializedName("recipient_ids") var recipientIds: List<Long> = emptyList(),
    @JvmField @SerializedName("reply_to_id") var replyToId: Long? = null
)
