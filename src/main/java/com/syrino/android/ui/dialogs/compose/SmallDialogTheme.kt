package com.syrino.android.ui.dialogs.compose

/**
 * Whether a small dialog follows the device's dark mode or is always light or dark.
 */
enum class SmallDialogTheme
{
    Default,
    Light,
    Dark,
}
