package com.syrino.android.features.chat.compose.models

import com.syrino.android.data.constants.TargetableType

/**
 * The members who reacted to the chat message [messageId], with their reactions.
 */
class MessageUsersReactionsPageableModel(messageId: Long) : UsersReactionsPageableModel(TargetableType.CHAT, messageId, 25)
