package com.syrino.android.features.chat.realtime

import app.chat.SendPrivateChatEventLambda
import com.google.gson.annotations.SerializedName
import com.syrino.android.app.messages.Message
import com.syrino.android.app.realtime.RealtimeEvent
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.JsonData
import com.syrino.android.features.chat.api.events.ToggleMemberPrivateChatEvent
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.presenters.utils.JsonConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A member turned private chat on or off, as the member's own realtime channel announces it: the
 * loaded conversations take the change, and the screens hear of it on [messageBus].
 */
class PrivateChatToggleEvent(
    val messageBus: Message.Bus,
    private val scope: CoroutineScope = MBApplication.scope
) : RealtimeEvent()
{
    private class ToggleData : JsonData()
    {
        @JvmField @SerializedName("user_id") var userId: Long = -1L
        @JvmField @SerializedName("enabled") var enabled: Boolean = true

        override fun isEmpty(): Boolean = userId == -1L
    }

    override fun getEvents(): Array<String> = arrayOf(PRIVATE_CHAT_TOGGLED)

    override fun parseAndProcess(eventName: String, json: String)
    {
        val data = JsonConverter.deserializeInto(json, ToggleData::class.java)?.takeUnless { it.isEmpty() } ?: return
        Conversations.conversations.forEach { conversation ->
            if (conversation.pairedMembers.any { it.id == data.userId }) conversation.updatePrivateChatUserFlag(data.userId, data.enabled)
        }
        val event = ToggleMemberPrivateChatEvent(data.userId, data.enabled)
        scope.launch { SendPrivateChatEventLambda(this@PrivateChatToggleEvent, event).invoke() }
    }

    companion object
    {
        const val PRIVATE_CHAT_TOGGLED = "private_chat_toggled"

        /** The handler the member's channel uses, with the bus the screens listen on. */
        @JvmStatic
        val instance: PrivateChatToggleEvent by lazy { PrivateChatToggleEvent(Message.Bus()) }
    }
}
