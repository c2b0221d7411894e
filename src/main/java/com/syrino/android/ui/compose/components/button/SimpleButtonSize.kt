package com.syrino.android.ui.compose.components.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The height of a simple button.
 */
enum class SimpleButtonSize(val height: Dp)
{
    Small(32.dp),
    Medium(44.dp),
    Large(52.dp),
}
