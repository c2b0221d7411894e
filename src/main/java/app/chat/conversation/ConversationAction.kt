/*
 * Runs one of several actions on a conversation, chosen by kind. Kind 0 calls a static
 * conversation-action handler, kind 1 copies the message's HTML text to the clipboard with a
 * toast, and any other kind only writes a debug log line.
 */
package app.chat.conversation

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.features.chat.data.Conversation
import java.io.Serializable
import timber.log.Timber

// [kind] selects which action is run for the conversation.
class ConversationAction(
    private val conversation: Conversation,
    private val kind: Int
) : MNAction, Serializable {
    override fun runThrows() {
        when(kind)  {
            0        -> {
                Conversation.onConversationAction(conversation)
            }
            1   -> {
                AppUtil.setClipboardText(conversation.messageData.htmlText, showToast = true)
            }
            else -> {
                Timber.d("Conversation ${conversation.id} Archived...")
            }
        }
    }
}
