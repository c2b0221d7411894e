package com.syrino.android.ui.dialogs.compose

/**
 * How the second button of a small dialog's gutter is drawn.
 */
enum class SecondGutterStyle
{
    /** Filled with the theme's button color, like the main action. */
    Primary,

    /** Outlined, as the lesser action. */
    Secondary,
}
