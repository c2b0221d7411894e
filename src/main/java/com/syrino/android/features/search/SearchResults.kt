package com.syrino.android.features.search

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.SearchResultData
import com.syrino.android.data.models.generic.ListIndexablePageableModel
import com.syrino.android.extensions.empty
import com.syrino.android.features.search.constants.SearchSortOrderType
import com.syrino.android.features.search.constants.SearchSortType
import kotlinx.coroutines.CompletableDeferred

/**
 * The results of the search screen: what matches [searchTerm] in the space [spaceId], loaded page
 * by page (pages counted from 1). Changing what is searched drops the results loaded so far.
 */
object SearchResults : ListIndexablePageableModel<SearchResultData>() {
    private const val PER_PAGE = 20

    var searchTerm: String = String.empty()
        private set
    var spaceId: Long = -1L
        private set
    var sortType: SearchSortType = SearchSortType.RELEVANCE
        private set
    var sortOrder: SearchSortOrderType = SearchSortOrderType.DESCENDING
        private set
    var filterTagIds: LongArray = longArrayOf()
        private set

    private var currentPage = 1

    override val previousPageLoadStrategy: PageLoadStrategy? = null

    override val nextPageLoadStrategy: PageLoadStrategy = PageLoadStrategy { fetchNext() }

    fun setSearchTermAndSpaceId(searchTerm: String, spaceId: Long) {
        if (searchTerm == this.searchTerm && spaceId == this.spaceId) return
        clear()
        this.searchTerm = searchTerm
        this.spaceId = spaceId
    }

    fun setSortAndFilter(sortType: SearchSortType, sortOrder: SearchSortOrderType, filterTagIds: LongArray) {
        if (sortType == this.sortType && sortOrder == this.sortOrder && filterTagIds.contentEquals(this.filterTagIds)) return
        clear()
        this.sortType = sortType
        this.sortOrder = sortOrder
        this.filterTagIds = filterTagIds
    }

    /**
     * Drops the results and forgets the search term, so that nothing is searched until a new term
     * is set.
     */
    override fun clear() {
        super.clear()
        currentPage = 1
        nextPageLoadStrategy.clear()
        searchTerm = String.empty()
    }

    private suspend fun fetchNext(): PageLoadResult {
        // A blank term searches nothing: the list stays empty and asks for no further page.
        if (searchTerm.isBlank()) return PageLoadResult.Success(0, true)

        val deferred = CompletableDeferred<Any?>()
        val consumer = MNConsumer<Any?> { deferred.complete(it) }
        val requestedTerm = searchTerm
        NetworkPresenter.search(
            null, spaceId, searchTerm, sortType.value, sortOrder.value, filterTagIds, currentPage, PER_PAGE,
            { if (requestedTerm == searchTerm) handleResults(consumer, it) else consumer.accept(PageLoadResult.NoOp) },
            { handleError(consumer, it) }
        )
        return deferred.await() as PageLoadResult
    }

    /**
     * Adds a page that came in to the results and tells [consumer] how it went.
     */
    @Suppress("UNCHECKED_CAST")
    fun handleResults(consumer: MNConsumer<Any?>?, data: ListData<*>) {
        val page = data.items as List<SearchResultData>
        items.addAll(page)
        currentPage++
        MNCallback.safeInvoke(consumer, PageLoadResult.Success(page.size, page.size < PER_PAGE))
    }

    fun handleError(consumer: MNConsumer<Any?>?, error: CommandError) {
        // The list asks for no further page until what is searched changes.
        nextPageLoadStrategy.hasMore = false
        MNCallback.safeInvoke(consumer, PageLoadResult.Error(error))
    }
}
