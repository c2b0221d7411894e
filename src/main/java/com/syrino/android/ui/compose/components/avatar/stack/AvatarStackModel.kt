package com.syrino.android.ui.compose.components.avatar.stack

import androidx.compose.runtime.Immutable

/**
 * A row of overlapping avatars, in the order they stack.
 */
@Immutable
data class AvatarStackModel(
    val avatarItems: List<AvatarStackItem>,
)
