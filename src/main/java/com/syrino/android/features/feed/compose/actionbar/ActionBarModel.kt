package com.syrino.android.features.feed.compose.actionbar

/**
 * The react and comment buttons under a post. A button the member cannot use is not shown;
 * [isCommentIconFilled] marks a post the member commented on.
 */
data class ActionBarModel(
    val canReact: Boolean = true,
    val canComment: Boolean = true,
    val showBorder: Boolean = false,
    val isCommentIconFilled: Boolean = false,
    val onReactClick: () -> Unit = {},
    val onCommentClick: () -> Unit = {}
)
