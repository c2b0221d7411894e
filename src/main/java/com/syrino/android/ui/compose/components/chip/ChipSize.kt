package com.syrino.android.ui.compose.components.chip

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The height of a chip and the size of its icons.
 */
enum class ChipSize(val height: Dp, val iconSize: Dp)
{
    Small(24.dp, 16.dp),
    Medium(28.dp, 18.dp),
    Large(32.dp, 20.dp),
}
