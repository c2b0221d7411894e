package com.syrino.android.features.peopleexplorer.models

import com.google.gson.reflect.TypeToken
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.space.GeneratedSegmentData
import com.syrino.android.data.models.generic.ListIndexablePageableModel
import kotlinx.coroutines.CompletableDeferred

/**
 * The groups of members the server puts together for the space [spaceId] (members who answered a
 * profile question alike), loaded in one page.
 */
class PeopleExplorerLoader(private val spaceId: Long) : ListIndexablePageableModel<GeneratedSegmentData>() {

    override val previousPageLoadStrategy: PageLoadStrategy? = null

    override val nextPageLoadStrategy: PageLoadStrategy = PageLoadStrategy { fetch() }

    private suspend fun fetch(): PageLoadResult {
        val deferred = CompletableDeferred<PageLoadResult>()
        NetworkPresenter.getGeneratedSegments<GeneratedSegmentData>(null, spaceId, GENERATED_SEGMENT_LIST,
            { completeWithListData(this, deferred, it) },
            { error ->
                // The list asks again only when it is refreshed.
                nextPageLoadStrategy.hasMore = false
                deferred.complete(PageLoadResult.Error(error))
            })
        return deferred.await()
    }

    companion object {
        private val GENERATED_SEGMENT_LIST = object : TypeToken<ListData<GeneratedSegmentData>>() {}.type

        /**
         * Adds the segments of [data] to [loader] and completes [deferred] with the page's result;
         * the segments come in one page, so it is the last.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun completeWithListData(loader: PeopleExplorerLoader, deferred: CompletableDeferred<PageLoadResult>, data: ListData<*>) {
            val segments = data.items as List<GeneratedSegmentData>
            loader.items.addAll(segments)
            deferred.complete(PageLoadResult.Success(segments.size, true))
        }
    }
}
