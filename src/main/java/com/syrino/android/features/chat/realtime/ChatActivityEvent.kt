package com.syrino.android.features.chat.realtime

import com.syrino.android.app.realtime.RealtimeEvent
import com.syrino.android.data.json.chat.ChatUnreadCountData
import com.syrino.android.features.chat.data.ChatMessageReplyData
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.presenters.utils.JsonConverter

/**
 * The chat events of the member's own realtime channel: a conversation's unread count changed, or
 * a thread the member takes part in got a reply.
 */
object ChatActivityEvent : RealtimeEvent()
{
    const val CHAT_UNREAD_COUNT = "chat_unread_count"
    const val CHAT_REPLIES_UPDATED = "chat_replies_updated"

    override fun getEvents(): Array<String> = arrayOf(CHAT_UNREAD_COUNT, CHAT_REPLIES_UPDATED)

    override fun parseAndProcess(eventName: String, json: String)
    {
        when (eventName)
        {
            CHAT_UNREAD_COUNT    -> JsonConverter.deserializeInto(json, ChatUnreadCountData::class.java)?.let { Conversations.updateFromRealtime(it) }
            CHAT_REPLIES_UPDATED -> JsonConverter.deserializeInto(json, ChatMessageReplyData::class.java)?.let { Conversations.updateRepliesFromRealtime(it) }
        }
    }
}
