package app.chat.conversation

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.features.chat.data.Conversation
import java.io.Serializable

/**
 * The server's answers to a message the member sent, selected by [kind]: 1 when the message
 * started the conversation or thread (a ConversationData), 2 when it went into an existing one (a
 * ChatMessageData). Either way the conversation takes the answer before [onSuccess] runs.
 */
class AboutActionHandler(
    private val conversation: Conversation,
    private val onSuccess: MNAction,
    private val kind: Int
) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(t: Any?) {
        when (kind) {
            1 -> Conversation.applyConversationData(conversation, MNConsumer { onSuccess.run() }, t as ConversationData)
            else -> {
                Conversation.handleMessageUpdate(conversation, t as ChatMessageData, true)
                onSuccess.run()
            }
        }
    }
}
