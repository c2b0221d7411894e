package com.syrino.android.features.chat.compose.models

import com.syrino.android.data.constants.TargetableType

/**
 * The members who reacted to the comment [commentId], with their reactions.
 */
class CommentUsersReactionsPageableModel(commentId: Long) : UsersReactionsPageableModel(TargetableType.COMMENT, commentId, 24)
