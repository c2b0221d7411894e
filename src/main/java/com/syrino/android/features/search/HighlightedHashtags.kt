package com.syrino.android.features.search

import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.data.models.generic.ListIndexablePageableModel
import com.syrino.android.data.query.PagePaginator
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.hashtags.usecases.GetHighlightedHashtagsUseCase
import com.syrino.android.features.search.data.HighlightedHashtagData

/**
 * The hashtags a space highlights, loaded a page of [PagePaginator.pageSize] at a time. [spaceId]
 * must be set before the first page is loaded.
 */
class HighlightedHashtags(
    private val paginator: PagePaginator,
    private val getHighlightedHashtags: GetHighlightedHashtagsUseCase,
) : ListIndexablePageableModel<HighlightedHashtagData>() {

    var spaceId: Long = -1L

    override val previousPageLoadStrategy: PageLoadStrategy? = null

    override val nextPageLoadStrategy: PageLoadStrategy = PageLoadStrategy { fetchNext() }

    override fun getItemId(item: HighlightedHashtagData): String = item.text

    override fun clear() {
        super.clear()
        paginator.page = 1
        nextPageLoadStrategy.clear()
    }

    private suspend fun fetchNext(): PageLoadResult =
        when (val result = getHighlightedHashtags(spaceId, paginator.page, paginator.pageSize)) {
            is SimpleResult.Success -> {
                // The page advances only on success, so a failed page is asked for again.
                paginator.page++
                items.addAll(result.data)
                PageLoadResult.Success(result.data.size, result.data.size < paginator.pageSize)
            }
            is SimpleResult.Failure -> {
                // The list asks for no further page until it is cleared.
                nextPageLoadStrategy.hasMore = false
                PageLoadResult.Error(result.error)
            }
        }
}
