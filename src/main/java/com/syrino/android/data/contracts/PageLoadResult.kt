package com.syrino.android.data.contracts

import com.syrino.android.app.network.CommandError

/**
 * The outcome of loading one page of a paged list.
 */
sealed class PageLoadResult
{
    /**
     * A page came in with [itemCount] items; [isLastPage] when no page follows it.
     */
    class Success(val itemCount: Int, val isLastPage: Boolean) : PageLoadResult()

    /**
     * Nothing was loaded: no page is left, or one is already loading.
     */
    object NoOp : PageLoadResult()

    class Error(val error: CommandError) : PageLoadResult()
}
