/*
 * Wraps a paged list that reports through success and error callbacks, so code that loads pages by
 * suspending can use it. Each strategy goes through load, which turns one fetch call into one
 * suspended call that returns a PageLoadResult. Reads of items, count and positions go straight to
 * the wrapped list, and the adapter keeps no items of its own.
 */
package com.syrino.android.data.models.generic

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.contracts.IndexablePageableModel
import com.syrino.android.data.contracts.LegacyIndexablePageableModel
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.presenters.utils.SubscriptionHandler
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A [LegacyIndexablePageableModel] as an [IndexablePageableModel], for the adapters that page
 * through the latter: its pages load with [handler], and a page is the last when the list says it
 * has no more.
 */
class LegacyPageableModelAdapter<T>(
    private val legacy: LegacyIndexablePageableModel<T>,
    private val handler: SubscriptionHandler
) : IndexablePageableModel<T>
{
    /**
     * isLastPage is read inside the success callback, after the fetch has run. A fetch that brings
     * the final page, leaving hasNext false, therefore yields a Success whose isLastPage is true.
     */
    override val nextPageLoadStrategy: PageLoadStrategy = PageLoadStrategy {
        load({ onSuccess, onError -> legacy.fetchNext(handler, onSuccess, onError) }, { !legacy.hasNext })
    }

    /**
     * This is decided once, when the adapter is built. If the list has no previous page at that
     * moment, this stays null for the adapter's whole life.
     */
    override val previousPageLoadStrategy: PageLoadStrategy? =
        if (legacy.hasPrevious) PageLoadStrategy {
            load({ onSuccess, onError -> legacy.fetchPrevious(handler, onSuccess, onError) }, { !legacy.hasPrevious })
        }
        else null

    override val count: Int
        get() = legacy.count

    override fun getItem(index: Int): T = legacy.getItem(index)

    override fun getItemPosition(item: T): Int = legacy.indexOf(item)

    override fun iterator(): Iterator<T> = legacy.iterator()

    override fun clear()
    {
        legacy.clear()
        nextPageLoadStrategy.clear()
        previousPageLoadStrategy?.clear()
    }

    /**
     * The first consumer resumes with the fetched item count and the second resumes with the
     * error. Both resume the same suspended call.
     */
    private suspend fun load(
        fetch: (MNConsumer<Int>, MNConsumer<CommandError>) -> Unit,
        isLastPage: () -> Boolean
    ): PageLoadResult = suspendCancellableCoroutine { continuation ->
        fetch(
            MNConsumer { itemCount -> continuation.resume(PageLoadResult.Success(itemCount, isLastPage())) },
            MNConsumer { error -> continuation.resume(PageLoadResult.Error(error)) }
        )
    }
}
