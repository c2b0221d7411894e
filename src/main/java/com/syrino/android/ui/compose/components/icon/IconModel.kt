package com.syrino.android.ui.compose.components.icon

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.syrino.android.app.models.strings.MNString

/**
 * An icon to show with [IconComponent]: the drawable, its tint, the description read to screen
 * readers, and what a tap does (nothing when null).
 */
@Immutable
data class IconModel(
    @DrawableRes val iconRes: Int,
    val colorInt: Color,
    val contentDescription: MNString,
    val onClick: (() -> Unit)? = null,
)
