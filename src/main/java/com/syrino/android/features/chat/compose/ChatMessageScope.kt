package com.syrino.android.features.chat.compose

import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.features.chat.compose.models.ChatMessageTypeModel

/**
 * One message as a conversation's list shows it, and what the member can do with it.
 */
interface ChatMessageScope
{
    val message: ChatMessageData

    val type: ChatMessageTypeModel

    /** Whether the signed-in member sent it. */
    val isCurrentUser: Boolean

    /** Whether the sender's name heads it: the first of a run of messages by one member. */
    val showAttribution: Boolean

    /** How many replies its thread has (0 without a thread). */
    val replyCount: Int

    fun onLongClick()

    fun onRepliesClick()

    fun onMemberClick()
}
