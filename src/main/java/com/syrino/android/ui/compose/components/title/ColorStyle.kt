package com.syrino.android.ui.compose.components.title

/**
 * The colors of a title bar: [SEMANTIC] on the surface color, [THEME] on the theme's header color.
 */
enum class ColorStyle
{
    SEMANTIC,
    THEME,
}
