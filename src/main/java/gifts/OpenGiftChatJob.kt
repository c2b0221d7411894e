package gifts

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.commands.NavigateToChat
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.features.gamification.screens.GiftTransactionDialog
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body that opens the chat [chat] a gift was given in, from the gift's [dialog]:
 * [onSuccess] runs once the chat opens, [onError] gets the error when it cannot be loaded.
 * [continuation] is unused.
 */
class OpenGiftChatJob(
    val dialog: GiftTransactionDialog,
    val chat: ConversationData,
    val onSuccess: () -> Any?,
    val onError: (Any?) -> Unit,
    val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Conversations.getOrFetch(
            sourceFragment = dialog,
            conversationId = chat.id,
            consumer = MNConsumer { conversation ->
                MBApplication.navigationBus.send(NavigateToChat(conversation, onSuccess = { onSuccess() }), scope)
            },
            onError = MNConsumer { error -> onError(error) },
        )
    }
}
