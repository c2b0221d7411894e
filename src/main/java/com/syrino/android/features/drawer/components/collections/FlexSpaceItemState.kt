package com.syrino.android.features.drawer.components.collections

import com.syrino.android.app.models.strings.MNString

/**
 * A space listed in the navigation drawer under its collection.
 *
 * @param position the row's place in its list, read by accessibility services
 * @param activityIndicatorState how much is new in the space, null when nothing is
 */
data class FlexSpaceItemState(
    val id: Long,
    val name: MNString,
    val position: Int,
    val activityIndicatorState: Int? = null,
)
