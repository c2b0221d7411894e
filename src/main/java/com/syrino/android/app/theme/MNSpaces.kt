package com.syrino.android.app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The app's spacing scale: spacingNNN is NNN percent of 8dp. */
@Immutable
data class MNSpaces(
    val spacing025: Dp = 2.dp,
    val spacing050: Dp = 4.dp,
    val spacing100: Dp = 8.dp,
    val spacing150: Dp = 12.dp,
    val spacing200: Dp = 16.dp,
    val spacing300: Dp = 24.dp,
    val spacing400: Dp = 32.dp
)
