package com.syrino.android.ui.components.recycler

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * A compose list of a fixed set of [items], between the optional header and footer.
 */
@Stable
class SimpleComposeRecyclerModel : BaseComposeRecyclerModel<Any?, SimpleComposeRecyclerModel>() {
    val items: SnapshotStateList<Any?> = mutableStateListOf()
}
