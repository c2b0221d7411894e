package com.syrino.android.data.contracts

/**
 * Loads the pages of a list one after the other with [loadPage], one at a time, until a page
 * reports that it is the last.
 */
class PageLoadStrategy(private val loadPage: suspend () -> PageLoadResult)
{
    /** Whether a page may follow; a list that knows it has no more pages clears it itself. */
    var hasMore: Boolean = true

    var isFetching: Boolean = false
        private set

    /**
     * Loads the next page, or gives [PageLoadResult.NoOp] when none is left or one is loading.
     */
    suspend fun fetchMore(): PageLoadResult
    {
        if (!hasMore || isFetching) return PageLoadResult.NoOp
        isFetching = true
        try
        {
            val result = loadPage()
            if (result is PageLoadResult.Success && result.isLastPage) hasMore = false
            return result
        }
        finally
        {
            isFetching = false
        }
    }

    /**
     * Starts over: the next [fetchMore] loads the first page again.
     */
    fun clear()
    {
        hasMore = true
    }

    /**
     * Loads the first page again (unless one is loading).
     */
    suspend fun refresh(): PageLoadResult
    {
        clear()
        return fetchMore()
    }
}
