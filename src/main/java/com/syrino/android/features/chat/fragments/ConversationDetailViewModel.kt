package com.syrino.android.features.chat.fragments

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.chat.data.Conversation

/**
 * The state of a conversation screen: the conversation it shows, and whether its messages are
 * loading or failed to load.
 */
class ConversationDetailViewModel : ViewModel()
{
    var conversation: Conversation by mutableStateOf(Conversation.empty())

    val conversationId: Long
        get() = conversation.id

    var isLoading: Boolean by mutableStateOf(false)

    var loadError: CommandError? by mutableStateOf(null)
}
