package com.syrino.android.features.drawer.components.collections

import com.syrino.android.app.models.strings.MNString

/**
 * An entry of a drawer collection's overflow menu: its text and what a click on it does.
 */
data class FlexSpaceCollectionOverflowItem(
    val title: MNString,
    val clickHandler: () -> Unit,
)
