package com.syrino.android.features.chat.fragments

import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.data.Conversations

/**
 * The conversation's mute state changed: the screen's title shows it again.
 */
suspend fun MuteStateCoroutine(fragment: BaseConversationDetailFragment)
{
    if (fragment.isViewAvailable()) fragment.refreshTitle()
}

/**
 * A conversation of the list changed (muted or unmuted): the list shows it again.
 */
suspend fun ConversationListCoroutine(fragment: ConversationListFragment, conversation: Conversation)
{
    if (Conversations.findLoadedConversationById(conversation.id) != null) Conversations.forceUpdate()
}

/**
 * Opens [conversation] from the conversation screen [fragment] (a thread after its conversation is
 * found).
 */
suspend fun ConversationCoroutine(conversation: Conversation, fragment: BaseConversationDetailFragment)
{
    fragment.openConversation(conversation, false)
}
