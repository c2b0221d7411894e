/*
 * Sends the held private chat event on the message bus exposed by the held toggle event, as a
 * suspending call.
 */
package app.chat

import com.syrino.android.app.messages.Message
import com.syrino.android.features.chat.api.events.PrivateChatEvent
import com.syrino.android.features.chat.realtime.PrivateChatToggleEvent

class SendPrivateChatEventLambda(val toggleEvent: PrivateChatToggleEvent, val chatEvent: PrivateChatEvent) {
    suspend fun invoke() {
        val bus: Message.Bus = toggleEvent.messageBus
        bus.send(chatEvent)
    }
}
