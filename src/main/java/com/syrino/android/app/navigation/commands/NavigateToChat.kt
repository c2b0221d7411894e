/*
 * Carries a conversation plus display flags for opening a chat, each flag defaulting to false. Its
 * only logic is choosing main-tab handling from the conversation's type.
 */
package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.data.ConversationType

class NavigateToChat(
    val conversation: Conversation,
    val refreshConversation: Boolean = false,
    val showParentIfThread: Boolean = false,
    val inputFocused: Boolean = false,
    val allowAutoCreate: Boolean = false,
    onSuccess: () -> Unit = {},
    onError: MNConsumer<CommandError>? = null
) : NavigationCommand(onSuccess, onError), FlexSpaceNavigationCommand, NetworkNavigationCommand
{
    override fun shouldBeHandledByMainTab(): Boolean
    {
        // True only for FLEX_SPACE conversations; every other conversation type yields false.
        return conversation.type == ConversationType.FLEX_SPACE
    }
}
