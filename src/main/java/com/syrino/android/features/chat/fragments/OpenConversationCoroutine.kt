/*
 * Opens a conversation from a detail screen. A thread first has its root conversation fetched and
 * handed, with the thread and flag, to ThreadFetchCallback. Any other conversation goes straight
 * to the navigation bus.
 */
package com.syrino.android.features.chat.fragments

import chatcallbacks.ThreadFetchCallback
import com.syrino.android.app.navigation.commands.NavigateToChat
import com.syrino.android.extensions.navigationBus
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.data.Conversations

suspend fun BaseConversationDetailFragment.openConversation(conversation: Conversation, allowAutoCreate: Boolean) {
    if (conversation.isThread()) {
        // Fetches by the root id, not the thread's own id, and a failure is only logged through
        // kind 4.
        Conversations.getOrFetch(
            sourceFragment = this@openConversation,
            conversationId = conversation.rootConversationId,
            consumer = ThreadFetchCallback(conversation, this@openConversation, allowAutoCreate, 4),
            onError = ConversationResultConsumer(4)
        )
    } else {
        navigationBus.send(
            NavigateToChat(
                conversation = conversation,
                allowAutoCreate = allowAutoCreate
            )
        )
    }
}
