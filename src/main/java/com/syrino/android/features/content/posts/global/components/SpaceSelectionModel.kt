package com.syrino.android.features.content.posts.global.components

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.models.Tag
import com.syrino.android.features.content.posts.global.data.GlobalCreationSpacesPageableModel
import com.syrino.android.features.feed.screens.FeedDeferredInvoker
import com.syrino.android.ui.components.drilldownselection.DrilldownSelectionModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The list of spaces to post a [postType] in, narrowed by the search field above it.
 */
class SpaceSelectionModel(postType: String) {

    /** The search field above the list. */
    val searchModel = DrilldownSelectionModel.SearchModel()

    private val pageableModel = GlobalCreationSpacesPageableModel(postType)

    /** The spaces loaded so far for the current search. */
    val spaces: SnapshotStateList<Tag> = mutableStateListOf()

    /** The search text each time it changes. */
    @Suppress("UNCHECKED_CAST")
    val searchTerms: Flow<String> =
        snapshotFlow(FeedDeferredInvoker(this, 22) as () -> CharSequence).map { it.toString() }.distinctUntilChanged()

    /** Starts the list again for [searchTerm] and loads its first page. */
    suspend fun search(searchTerm: String): PageLoadResult {
        pageableModel.searchTerm = searchTerm
        pageableModel.clear()
        spaces.clear()
        return loadMore()
    }

    /** Loads the next page of spaces, if there is one. */
    suspend fun loadMore(): PageLoadResult {
        val result = pageableModel.nextPageLoadStrategy.fetchMore()
        spaces.clear()
        spaces.addAll(pageableModel.spaces)
        return result
    }
}
