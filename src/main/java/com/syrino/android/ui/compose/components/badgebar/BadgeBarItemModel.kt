package com.syrino.android.ui.compose.components.badgebar

import androidx.compose.runtime.Immutable
import com.syrino.android.app.models.strings.MNString

/**
 * One badge of a badge bar: the badge's id, its image and its name.
 */
@Immutable
data class BadgeBarItemModel(
    val badgeId: Long,
    val imageUrl: String,
    val name: MNString,
)
