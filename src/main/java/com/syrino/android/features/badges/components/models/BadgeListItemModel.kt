package com.syrino.android.features.badges.components.models

import androidx.compose.runtime.Immutable

/**
 * One row of a list of badges; a click on it opens the badge with [badgeId].
 */
@Immutable
data class BadgeListItemModel(
    val badgeId: Long,
)
