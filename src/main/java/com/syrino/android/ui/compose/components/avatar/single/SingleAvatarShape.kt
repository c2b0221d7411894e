package com.syrino.android.ui.compose.components.avatar.single

/**
 * The outline of an avatar: a circle (members) or a rounded square (spaces).
 */
enum class SingleAvatarShape
{
    CIRCLE,
    SQUARE,
}
