package com.syrino.android.features.chat.compose.models

import com.syrino.android.data.constants.TargetableType

/**
 * The members who reacted to the post [postId], with their reactions.
 */
class PostUsersReactionsPageableModel(postId: Long) : UsersReactionsPageableModel(TargetableType.POST, postId, 26)
