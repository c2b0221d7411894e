package chat

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.features.chat.data.Conversation
import java.io.Serializable

/**
 * The emoji picked for a chat message; [kind] 1 puts the member's reaction on the message (or
 * takes it off when it is there).
 */
class EmojiReactionCallback(val conversation: Any?, val message: Any?, val kind: Int) : MNConsumer<String>, Serializable {

    override fun acceptThrows(emoji: String) {
        when (kind) {
            else -> (conversation as Conversation).updateMessageReaction((message as ChatMessageData).id, emoji)
        }
    }
}
