package com.syrino.android.features.chat.fragments

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.FragmentNavigator
import java.io.Serializable
import timber.log.Timber

/**
 * What a conversation screen does once its conversation is archived, selected by [kind]: with 6
 * the screen closes, since the conversation left the member's list.
 */
class ArchiveCallback(private val fragment: BaseConversationDetailFragment, private val kind: Int) : MNAction, Serializable
{
    override fun runThrows()
    {
        Timber.d("Conversation ${fragment.viewModel.conversationId} Archived...")
        when (kind)
        {
            6    -> if (fragment.isViewAvailable()) FragmentNavigator.handleBackPressed()
            else -> Unit
        }
    }
}
