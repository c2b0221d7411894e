package com.syrino.android.ui.compose.components.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The least height of a simple button, and the padding a row of such buttons keeps above and below.
 */
enum class SimpleButtonSize(val minimumHeight: Dp, val padding: Dp)
{
    Small(32.dp, 4.dp),
    Medium(44.dp, 8.dp),
    Large(52.dp, 12.dp),
}
