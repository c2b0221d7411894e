package com.syrino.android.ui.components.drilldownselection

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * State of a drilldown selection screen: the rows picked so far, whether more than one may be
 * picked and how many at most (a cap of 1 or less puts no limit), and the search field.
 */
class DrilldownSelectionModel(
    val canMultiSelect: Boolean = false,
    maxSelectionCount: Int = 0,
) {
    /** The search field above the list. */
    class SearchModel {
        val textFieldState = TextFieldState()
    }

    val selectedItems: SnapshotStateList<DrilldownRendererData> = mutableStateListOf()

    val maxSelectionCount: MutableIntState = mutableIntStateOf(maxSelectionCount)

    val searchModel = SearchModel()
}
