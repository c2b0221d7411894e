package com.syrino.android.ui.compose.components.badgebar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The badges of a badge bar; a change of [items] recomposes the bar.
 */
class BadgeBarModel(items: List<BadgeBarItemModel> = emptyList())
{
    var items: List<BadgeBarItemModel> by mutableStateOf(items)
}
