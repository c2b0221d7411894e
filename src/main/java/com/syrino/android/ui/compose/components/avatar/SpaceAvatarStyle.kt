package com.syrino.android.ui.compose.components.avatar

import androidx.compose.runtime.Immutable

/**
 * How a space's avatar is drawn: at [size], as a rounded square (members' avatars are circles).
 */
@Immutable
data class SpaceAvatarStyle(val size: AvatarSize)
