package com.syrino.android.ui.compose.components.title

import androidx.compose.runtime.Immutable

/**
 * A title bar's look: whether it has a divider under it, and its colors.
 */
@Immutable
data class TitleModel(
    val hasBottomDivider: Boolean = true,
    val colorStyle: ColorStyle = ColorStyle.SEMANTIC,
)
