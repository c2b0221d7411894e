/*
 * Handles one chat event type per instance for a single conversation, and kind chooses how the
 * untyped value is cast and forwarded. Kinds 0 and 5 call static Conversation handlers directly.
 * Kinds 1 to 4 cast the value, then post the matching conversation method to the UI thread. Any
 * other kind treats the call as a tap on a chat toast.
 */
package app.chat.conversation

import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.navigation.commands.NavigateToChat
import com.syrino.android.data.json.chat.ChatRemovedData
import com.syrino.android.data.json.chat.TypingEventData
import com.syrino.android.features.chat.data.ChatMessagePayload
import com.syrino.android.features.chat.data.ChatMessageReplyData
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.reactions.data.CurrentUserReactionsResponse
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.utils.sendNavigationCommand
import java.io.Serializable
import timber.log.Timber

// [kind] selects which chat event of the conversation this consumer handles.
class ConversationMessageConsumer(
    private val conversation: Conversation,
    private val kind: Int
) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(it: Any?) {
        when (kind) {
            // Unlike kinds 1 to 4, this hands the payload on without posting to the UI thread, so
            // it runs on whichever thread called acceptThrows.
            0        -> Conversation.onMessageReceived(conversation, it as ChatMessagePayload)
            1        -> {
                // Casting before posting means a null or mismatched value throws here on the
                // calling thread, not later on the UI thread.
                val data = it as ChatRemovedData
                AppUtil.runOnUiThread { conversation.onMessageRemoved(data) }
            }
            2        -> {
                val data = it as ChatMessageReplyData
                AppUtil.runOnUiThread { conversation.onReplyReceived(data) }
            }
            3        -> {
                val data = it as TypingEventData
                Timber.d("Typing Event Detected from User ${data.user.name}")
                AppUtil.runOnUiThread { conversation.onTypingEvent(data) }
            }
            4        -> {
                val payload = it as ChatMessagePayload
                AppUtil.runOnUiThread { conversation.onFullMessageReceived(payload) }
            }
            5        -> Conversation.onReactionsUpdated(conversation, it as CurrentUserReactionsResponse)
            else -> {
                // Records the click with the last message's id as the label, then closes the toast
                // window if one is set and navigates to this conversation.
                LegacyAnalytics.sendEvent(
                    "new space chat message in toast notification",
                    "click",
                    "chat",
                    conversation.lastMessage.id.toString()
                )
                ToastUtil.toastWindow?.dismiss()
                sendNavigationCommand(NavigateToChat(conversation))
            }
        }
    }
}
