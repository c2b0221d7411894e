package com.syrino.android.features.chat.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.chat.ChatMessageData
import java.io.Serializable

/**
 * A message as a conversation's realtime channel delivers it: [isNewMessage] tells a new message
 * from a changed one, and an [isOverflowed] payload was too large to carry the message, whose id
 * alone it holds, so it must be fetched.
 */
class ChatMessagePayload(
    @SerializedName("is_new_message") val isNewMessage: Boolean = true,
    @SerializedName("message") val data: ChatMessageData = ChatMessageData(),
    @SerializedName("is_overflowed") val isOverflowed: Boolean = false
) : Serializable
