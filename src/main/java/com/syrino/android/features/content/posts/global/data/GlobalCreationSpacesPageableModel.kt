/*
 * Keeps the loaded spaces in a list and exposes them by index, position and iteration, while
 * fetching goes through nextPageLoadStrategy, which wraps a callback network call in a suspend
 * function. clear empties the list, returns to page 1 and lets fetching resume, so a new
 * searchTerm takes effect from its first page.
 */
package com.syrino.android.features.content.posts.global.data

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.contracts.IndexablePageableModel
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.data.models.Tag
import com.syrino.android.features.media.IndexedResultConsumer
import kotlinx.coroutines.CompletableDeferred

/**
 * The spaces of the network a member can post a [postType] in from the global feed, matching
 * [searchTerm], loaded page by page (pages counted from 1).
 */
class GlobalCreationSpacesPageableModel(
    private val postType: String,
    var searchTerm: String = ""
) : IndexablePageableModel<Tag>
{
    /** The next page to load. */
    var page: Int = 1

    /** The spaces loaded so far. */
    val spaces: MutableList<Tag> = mutableListOf()

    /**
     * Paging only runs forward; there is no earlier page to load.
     */
    override val previousPageLoadStrategy: PageLoadStrategy? = null

    override val nextPageLoadStrategy: PageLoadStrategy = PageLoadStrategy { fetchNext() }

    override val count: Int
        get() = spaces.size

    override fun getItem(index: Int): Tag = spaces[index]

    override fun getItemPosition(item: Tag): Int = spaces.indexOf(item)

    override fun iterator(): Iterator<Tag> = spaces.iterator()

    override fun clear()
    {
        spaces.clear()
        page = 1
        nextPageLoadStrategy.hasMore = true
    }

    private suspend fun fetchNext(): PageLoadResult
    {
        // The network call answers through callbacks; the deferred turns that into a suspending
        // result, success through IndexedResultConsumer and failure as PageLoadResult.Error.
        val deferred = CompletableDeferred<PageLoadResult>()
        NetworkPresenter.getTags(null, longArrayOf(Network.current().id), postType, true, searchTerm, page, PER_PAGE,
            IndexedResultConsumer(this, deferred, 24),
            { error -> deferred.complete(PageLoadResult.Error(error)) })
        return deferred.await()
    }

    companion object
    {
        private const val PER_PAGE = 20
    }
}
