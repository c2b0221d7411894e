package com.syrino.android.ui.compose.components.avatar.stack

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/**
 * How an avatar stack draws its avatars: their [size] and how far they overlap ([spacing]).
 */
@Immutable
data class AvatarStackStyle(
    val size: Size,
    val spacing: Spacing,
) {
    /**
     * The [diameter] of each avatar and the width of the border around it ([borderSize]).
     */
    @Immutable
    data class Size(val diameter: Dp, val borderSize: Dp)

    /**
     * How much of an avatar the next one covers, as a share of its diameter ([multiplier]).
     */
    @Immutable
    data class Spacing(val multiplier: Float)
}
