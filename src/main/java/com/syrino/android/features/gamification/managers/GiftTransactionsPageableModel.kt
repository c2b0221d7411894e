package com.syrino.android.features.gamification.managers

import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.data.json.ListData
import com.syrino.android.data.models.generic.ListIndexablePageableModel
import com.syrino.android.features.gamification.data.GiftTransactionData
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The gifts the signed-in member sent and received in network [networkId], newest first, loaded
 * a page of [PAGE_SIZE] at a time.
 */
class GiftTransactionsPageableModel(private val networkId: Long = Network.current().id) :
    ListIndexablePageableModel<GiftTransactionData>() {

    /** The next page to load, from 1. */
    private var page = 1

    override val previousPageLoadStrategy: PageLoadStrategy? = null

    override val nextPageLoadStrategy: PageLoadStrategy = PageLoadStrategy { fetchNext() }

    /** Whether no gift is loaded. */
    fun isSourceEmpty(): Boolean = items.isEmpty()

    override fun clear() {
        super.clear()
        page = 1
        nextPageLoadStrategy.clear()
    }

    /**
     * Loads the gifts again from the first page; [onComplete] hears whether it worked and the
     * error, if any.
     */
    fun refresh(onComplete: MNBiConsumer<Boolean, CommandError?>) {
        page = 1
        nextPageLoadStrategy.clear()
        NetworkPresenter.getGiftTransactions<GiftTransactionData>(null, networkId, page, PAGE_SIZE, LIST_TYPE, { data ->
            items.clear()
            apply(data)
            onComplete.accept(true, null)
        }, { error -> onComplete.accept(false, error) })
    }

    private suspend fun fetchNext(): PageLoadResult = suspendCoroutine { continuation ->
        NetworkPresenter.getGiftTransactions<GiftTransactionData>(null, networkId, page, PAGE_SIZE, LIST_TYPE, { data ->
            continuation.resume(apply(data))
        }, { error ->
            // The list asks for no further page until it is cleared.
            nextPageLoadStrategy.hasMore = false
            continuation.resume(PageLoadResult.Error(error))
        })
    }

    /** Adds a loaded page; the page advances only on success, so a failed page is asked for again. */
    private fun apply(data: ListData<GiftTransactionData>): PageLoadResult {
        page++
        items.addAll(data.items)
        return PageLoadResult.Success(data.items.size, data.items.size < PAGE_SIZE)
    }

    companion object {
        const val PAGE_SIZE = 20

        private val LIST_TYPE = object : TypeToken<ListData<GiftTransactionData>>() {}.type
    }
}
