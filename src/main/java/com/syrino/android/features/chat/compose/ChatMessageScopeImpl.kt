/*
 * ChatMessageScopeImpl adapts one ChatMessageData to ChatMessageScope. The message's kind is
 * classified once, when the scope is built, while the flags and reply count are read from the
 * message on every access. Each click hands the message, or the sender's id, to the callback
 * supplied.
 */
package com.syrino.android.features.chat.compose

import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.features.chat.compose.models.ChatMessageTypeModel

/**
 * The [ChatMessageScope] the conversation screens build for each message.
 */
class ChatMessageScopeImpl(
    override val message: ChatMessageData,
    override val showAttribution: Boolean,
    private val onLongClicked: (ChatMessageData) -> Unit = {},
    private val onRepliesClicked: (ChatMessageData) -> Unit = {},
    private val onMemberClicked: (Long) -> Unit = {}
) : ChatMessageScope
{
    // This runs only at construction, so if the message's fields change later, the kind stays the
    // same until a new scope is built.
    override val type: ChatMessageTypeModel = ChatMessageTypeModel.from(message)

    override val isCurrentUser: Boolean
        get() = message.isCurrentUser

    override val replyCount: Int
        get() = message.replyCount

    override fun onLongClick() = onLongClicked(message)

    override fun onRepliesClick() = onRepliesClicked(message)

    override fun onMemberClick() = onMemberClicked(message.user.id)
}
