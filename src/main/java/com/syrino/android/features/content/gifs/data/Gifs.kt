/*
 * Keeps the paged state of a GIF search. search resets the query and cursor and loads the first
 * page, and fetchMore loads the page at the saved cursor. A generation counter discards answers to
 * searches that have been replaced. The first page replaces items, and later pages are appended.
 */
package com.syrino.android.features.content.gifs.data

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.gif.TenorGifData
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * The GIFs a search found, page by page: [search] starts a search, [fetchMore] adds the next page.
 */
class Gifs {

    companion object {
        /**
         * Hands a page of results to [callback].
         */
        @JvmStatic
        fun deliverGifs(callback: MNConsumer<Any>?, data: TenorGifData) {
            callback?.accept(data)
        }

        @JvmStatic
        fun deliverError(callback: MNConsumer<Any>?, error: CommandError) {
            callback?.accept(error)
        }
    }

    val items = ArrayList<TenorGifData.Gif>()

    var query: String = ""
        private set

    /**
     * The cursor for the next page as the server gave it; empty means there is no further page, so
     * hasMore is false.
     */
    private var next: String = ""

    private var generation = 0

    var isLoading: Boolean = false
        private set

    val hasMore: Boolean
        get() = next.isNotEmpty()

    fun search(handler: SubscriptionHandler, query: String, onLoaded: () -> Unit, onError: (CommandError) -> Unit) {
        this.query = query
        next = ""
        generation++
        load(handler, "", onLoaded, onError)
    }

    fun fetchMore(handler: SubscriptionHandler, onLoaded: () -> Unit, onError: (CommandError) -> Unit) {
        if (!hasMore || isLoading) return
        load(handler, next, onLoaded, onError)
    }

    private fun load(handler: SubscriptionHandler, position: String, onLoaded: () -> Unit, onError: (CommandError) -> Unit) {
        isLoading = true
        val searched = generation
        NetworkPresenter.searchGifs(handler, query, position,
            { data ->
                isLoading = false
                // Each search bumps generation, so an answer to an earlier search no longer
                // matches and is dropped.
                if (searched != generation) return@searchGifs
                // An empty position marks the first page, which replaces the items; later pages
                // are appended.
                if (position.isEmpty()) items.clear()
                items.addAll(data.results)
                next = data.next
                onLoaded()
            },
            { error ->
                isLoading = false
                onError(error)
            })
    }
}
