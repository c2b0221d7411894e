package com.syrino.android.ui.compose.components.avatar.stack

import androidx.compose.runtime.Immutable
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarModel

/**
 * One avatar of an avatar stack; the stack fades it in once [isVisible] turns true.
 */
@Immutable
data class AvatarStackItem(
    val model: SingleAvatarModel,
    val isVisible: Boolean = false,
)
