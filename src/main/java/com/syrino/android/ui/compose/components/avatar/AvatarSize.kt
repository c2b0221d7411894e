package com.syrino.android.ui.compose.components.avatar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The sizes a Compose avatar is drawn at, by its [diameter].
 */
enum class AvatarSize(val diameter: Dp)
{
    NANO(24.dp),
}
