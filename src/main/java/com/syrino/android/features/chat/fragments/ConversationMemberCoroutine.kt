package com.syrino.android.features.chat.fragments

import com.syrino.android.app.navigation.commands.NavigateToChat
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.utils.sendNavigationCommand
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the chat the member picker found for the picked members ([conversation], which exists on
 * the server): it joins the app's conversations and its screen opens. [extra] is unused.
 */
class ConversationMemberCoroutine(
    private val fragment: ConversationMemberFragment,
    private val conversation: ConversationData,
    private val extra: Any?
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        Conversations.registerConversations(conversation)
        if (fragment.isViewAvailable) sendNavigationCommand(NavigateToChat(Conversations.findCachedConversation(conversation.id)))
    }
}
