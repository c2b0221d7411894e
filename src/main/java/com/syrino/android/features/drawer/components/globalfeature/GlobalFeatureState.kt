package com.syrino.android.features.drawer.components.globalfeature

import com.syrino.android.app.models.strings.MNString

/**
 * A network-wide feature listed in the navigation drawer (the feed, the events, ...).
 *
 * @param onClick opens the feature
 */
data class GlobalFeatureState(
    val key: String,
    val name: MNString,
    val isSelected: Boolean,
    val onClick: () -> Unit
)
