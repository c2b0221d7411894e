package com.syrino.android.features.members.models

import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.models.generic.ListIndexablePageableModel
import com.syrino.android.data.models.query.MemberQueryOptions
import kotlinx.coroutines.CompletableDeferred

/**
 * The members of the space [spaceId] that [options] asks for (only those of [segmentId] when
 * given), loaded a page of [perPage] at a time, pages counted from 1.
 */
class SpaceMembersLoader(
    private val spaceId: Long,
    private val options: MemberQueryOptions,
    private val segmentId: Long?,
    private val perPage: Int = 20,
) : ListIndexablePageableModel<MemberData>() {

    private var currentPage = 1

    override val previousPageLoadStrategy: PageLoadStrategy? = null

    override val nextPageLoadStrategy: PageLoadStrategy = PageLoadStrategy { fetchNext() }

    override fun getItemId(item: MemberData): String = item.id.toString()

    override fun clear() {
        super.clear()
        currentPage = 1
    }

    private suspend fun fetchNext(): PageLoadResult {
        val deferred = CompletableDeferred<PageLoadResult>()
        NetworkPresenter.getSpaceAllMembers(null, spaceId, currentPage, perPage, options, null, segmentId, { page ->
            // The page number advances only on success, so a failed page is asked for again.
            currentPage++
            items.addAll(page.items)
            deferred.complete(PageLoadResult.Success(page.items.size, page.items.size < perPage))
        }, { error -> deferred.complete(PageLoadResult.Error(error)) })
        return deferred.await()
    }
}
