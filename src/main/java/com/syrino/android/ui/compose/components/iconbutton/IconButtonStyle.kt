package com.syrino.android.ui.compose.components.iconbutton

/**
 * How an icon button is filled: [Default] on the theme's fill, [Transparent] with no background.
 */
enum class IconButtonStyle
{
    Default,
    Transparent,
}
