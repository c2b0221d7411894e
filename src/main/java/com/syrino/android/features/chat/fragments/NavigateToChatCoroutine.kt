/*
 * Sends a NavigateToChat command for a conversation on the navigation bus, with the flag that
 * allows automatic creation.
 */
package com.syrino.android.features.chat.fragments

import com.syrino.android.app.navigation.commands.NavigateToChat
import com.syrino.android.extensions.navigationBus
import com.syrino.android.features.chat.data.Conversation

suspend fun BaseConversationDetailFragment.navigateToChat(conversation: Conversation, allowAutoCreate: Boolean) {
    navigationBus.send(
        NavigateToChat(
            conversation = conversation,
            allowAutoCreate = allowAutoCreate
        )
    )
}
