package com.syrino.android.features.members.models

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.models.generic.ListIndexablePageableModel
import com.syrino.android.data.models.query.MemberQueryOptions
import kotlinx.coroutines.CompletableDeferred

/**
 * A list of members loaded a page of [perPage] at a time, pages counted from 1; [fetchPage] asks
 * the server for one page.
 */
class MembersLoader(
    private val perPage: Int = 20,
    private val fetchPage: (page: Int, perPage: Int, onSuccess: MNConsumer<ListData<MemberData>>, onError: MNConsumer<CommandError>) -> Unit,
) : ListIndexablePageableModel<MemberData>() {

    private var currentPage = 1

    override val previousPageLoadStrategy: PageLoadStrategy? = null

    override val nextPageLoadStrategy: PageLoadStrategy = PageLoadStrategy { fetchNext() }

    override fun getItemId(item: MemberData): String = item.id.toString()

    override fun clear() {
        super.clear()
        currentPage = 1
        nextPageLoadStrategy.clear()
    }

    private suspend fun fetchNext(): PageLoadResult {
        val deferred = CompletableDeferred<PageLoadResult>()
        fetchPage(currentPage, perPage, { page ->
            // The page number advances only on success, so a failed page is asked for again.
            currentPage++
            items.addAll(page.items)
            deferred.complete(PageLoadResult.Success(page.items.size, page.items.size < perPage))
        }, { error ->
            // The list asks for no further page until it is refreshed.
            nextPageLoadStrategy.hasMore = false
            deferred.complete(PageLoadResult.Error(error))
        })
        return deferred.await()
    }

    companion object {
        /** The members of the space [spaceId] that [options] asks for, only those of [segmentId] when given. */
        @JvmStatic
        fun forSpace(spaceId: Long, options: MemberQueryOptions, segmentId: Long?): MembersLoader =
            MembersLoader { page, perPage, onSuccess, onError ->
                NetworkPresenter.getSpaceAllMembers(null, spaceId, page, perPage, options, null, segmentId, onSuccess, onError)
            }

        /** The members who bought the bundle [bundleId] that [options] asks for. */
        @JvmStatic
        fun forBundle(bundleId: Long, options: MemberQueryOptions): MembersLoader =
            MembersLoader { page, perPage, onSuccess, onError ->
                NetworkPresenter.getBundlesMembers(null, bundleId, page, perPage, options, onSuccess, onError)
            }
    }
}
