package com.syrino.android.ui.fragments.constants

/**
 * Where a screen is shown: in the main navigation, or outside it (in a popup).
 */
enum class ScreenContext
{
    NONE,
    MAIN,
}
