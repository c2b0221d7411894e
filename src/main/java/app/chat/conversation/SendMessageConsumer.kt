/*
 * Sends a chat message body for a conversation, choosing between the first-pair endpoint and the
 * regular send endpoint from the conversation's state. The untyped success and error arguments are
 * cast first. The success action is then wrapped in an AboutActionHandler built with kind 1 on the
 * first-pair path and kind 2 on the regular path.
 */
package app.chat.conversation

import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.body.ChatMessageBody
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.presenters.utils.SubscriptionHandler
import java.io.Serializable

class SendMessageConsumer(
    private val conversation: Conversation,
    private val subscriptionHandler: SubscriptionHandler,
    private val messageBody: ChatMessageBody
) : MNBiConsumer<Any?, Any?>, Serializable {
    override fun accept(onSuccess: Any?, onError: Any?) {
        // Arguments of the wrong type throw here, before any analytics event or network call.
        val successCallback = onSuccess as MNAction
        @Suppress("UNCHECKED_CAST")
        val errorCallback = onError as MNConsumer<Any?>

        // For example, a group chat that is neither new nor a new thread fails the check below and
        // goes to sendMessage with its id and messageId.
        val isNewConversation = conversation.isSingleUser() || conversation.isGroupChat()

        // New conversations and new threads start with a first-pair message.
        if ((isNewConversation && conversation.isNew()) || conversation.isNewThread()) {
            LegacyAnalytics.sendGAEvent(
                "user_content_interaction",
                "create_message",
                null
            )
            NetworkPresenter.sendFirstPairMessage(
                subscriptionHandler,
                messageBody,
                AboutActionHandler(conversation, successCallback, 1),
                errorCallback
            )
        } else {
            NetworkPresenter.sendMessage(
                subscriptionHandler,
                conversation.id,
                messageBody,
                conversation.messageId,
                AboutActionHandler(conversation, successCallback, 2),
                errorCallback
            )
        }
    }
}
