/*
 * An id of zero or more is loaded through Conversations.getOrFetch with result and error
 * callbacks. A negative id skips fetching and shows a thread screen directly.
 */
package com.syrino.android.features.chat.fragments

import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.data.Conversations
import app.onboarding.MemberCountClickHandler
import errorcallbacks.ConversationErrorCallback

suspend fun BaseConversationDetailFragment.loadConversation(conversation: Conversation) {
    if (conversation.id > -1) {
        Conversations.getOrFetch(
            sourceFragment = this@loadConversation,
            conversationId = conversation.id,
            consumer = MemberCountClickHandler(this@loadConversation, false, 4),
            onError = ConversationErrorCallback(26)
        )
    } else {
        // Paging back is turned off before showing, so the screen will not ask for earlier pages.
        conversation.previousPageLoadStrategy.hasMore = false
        ThreadConversationDetailFragment.show(conversation)
    }
}
