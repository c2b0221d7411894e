package com.syrino.android.features.chat.fragments

import android.os.Bundle
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.models.User
import com.syrino.android.features.bottomtabs.api.ChatNavigation
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.features.chat.services.ChatMessagesServiceImpl
import com.syrino.android.features.chat.services.ConversationStarterServiceImpl
import com.syrino.android.features.chat.usecases.GetConversationStarterUseCaseImpl
import com.syrino.android.features.chat.usecases.GetMessagesUseCaseImpl

/**
 * The screen of a conversation between members: two of them, or a group.
 */
@ChatNavigation
class PairConversationDetailFragment : BaseConversationDetailFragment()
{
    /** How many members the conversation has now, when a change told it; -1 until then. */
    private var memberCount: Int = -1

    override fun titleText(): String =
        if (conversation.isGroupChat() && memberCount > 0) "${super.titleText()} ($memberCount)" else super.titleText()

    companion object
    {
        /**
         * Makes the screen of [conversation], its composer focused when [inputFocused], and hands
         * it to [consumer] to show.
         */
        @JvmStatic
        fun beginCreate(conversation: Conversation?, inputFocused: Boolean, consumer: MNConsumer<in PairConversationDetailFragment>)
        {
            val fragment = PairConversationDetailFragment()
            fragment.arguments = (fragment.arguments ?: Bundle()).apply {
                putSerializable(ARGUMENT_CONVERSATION, conversation)
                putSerializable(ARGUMENT_INPUT_FOCUSED, inputFocused)
            }
            consumer.accept(fragment)
        }

        /**
         * Opens the conversation of the signed-in member with [member]: the one they have, or a new
         * one that the first message starts.
         */
        @JvmStatic
        fun launchForMember(member: PersonThinData)
        {
            val conversation = Conversations.findCachedPairConversation(member) ?: Conversation.createPartial(listOf(member))
            beginCreate(conversation, true, MNConsumer { it.show() })
        }

        /**
         * Opens the conversation with the members [data] names (the signed-in member among them):
         * the one the list holds, or a new one that the first message starts.
         */
        @JvmStatic
        fun launchForPartialConversation(data: ConversationData)
        {
            val others = data.users.filter { it.id != User.current().id }
            val conversation = Conversations.findCachedGroupConversation(others)
                ?: Conversation.create(data, GetMessagesUseCaseImpl(ChatMessagesServiceImpl()), GetConversationStarterUseCaseImpl(ConversationStarterServiceImpl()))
            beginCreate(conversation, true, MNConsumer { it.show() })
        }

        /**
         * The conversation's member count changed to [count]: a group's title shows it.
         */
        @JvmStatic
        fun updateCount(fragment: PairConversationDetailFragment, count: Int)
        {
            fragment.memberCount = count
            if (fragment.isViewAvailable()) fragment.refreshTitle()
        }
    }
}
