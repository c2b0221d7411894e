package com.syrino.android.features.chat.fragments

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syrino.android.R
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.features.bottomtabs.api.ChatNavigation
import com.syrino.android.features.chat.compose.ChatMessageContent
import com.syrino.android.features.chat.compose.ChatMessageScopeImpl
import com.syrino.android.features.chat.data.Conversation

/**
 * The screen of a thread: the message it hangs from, then its replies.
 */
@ChatNavigation
class ThreadConversationDetailFragment : BaseConversationDetailFragment()
{
    override fun titleText(): String = getString(R.string.chat_thread_title)

    @Composable
    override fun ConversationHeader()
    {
        val root = conversation.messageData
        if (root.isEmpty()) return
        Column(modifier = Modifier.padding(bottom = MNTheme.spaces.spacing100)) {
            ChatMessageContent(ChatMessageScopeImpl(message = root, showAttribution = true))
            HorizontalDivider(color = MNTheme.colors.border, modifier = Modifier.padding(top = MNTheme.spaces.spacing100))
        }
    }

    /** A reply has no thread of its own. */
    override fun openThread(message: ChatMessageData) = Unit

    companion object
    {
        /**
         * Shows the thread [conversation]: its replies, or, for a thread the server does not hold
         * yet, the message its first reply will answer.
         */
        @JvmStatic
        fun show(conversation: Conversation)
        {
            ThreadConversationDetailFragment().apply {
                arguments = Bundle().apply { putSerializable(ARGUMENT_CONVERSATION, conversation) }
            }.show()
        }
    }
}
