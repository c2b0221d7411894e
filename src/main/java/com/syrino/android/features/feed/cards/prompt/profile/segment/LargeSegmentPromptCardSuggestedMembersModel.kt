/*
 * Loads the avatars of the current network's members in one segment, a page at a time, into a
 * Compose state list that the UI reads by index. Each run of the next-page strategy asks the
 * presenter for page [page] of PAGE_SIZE entries. It then suspends on a deferred result, which the
 * error consumer completes with an Error. The page number advances only after a success. clear
 * resets the list, the page number and the strategy together, so the next load starts again from
 * page one.
 */
package com.syrino.android.features.feed.cards.prompt.profile.segment

import androidx.compose.runtime.mutableStateListOf
import app.dispatch10.ActionDispatcher
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.contracts.IndexablePageableModel
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.data.models.shared.Avatar
import kotlinx.coroutines.CompletableDeferred

/**
 * The members suggested once the segment prompt is complete: the avatars of the network's members
 * in the segment [segmentId] the member picked, a page at a time.
 */
class LargeSegmentPromptCardSuggestedMembersModel(private val segmentId: Long) : IndexablePageableModel<Avatar>
{
    /** The avatars loaded so far; each page is added to it. */
    val items = mutableStateListOf<Avatar>()

    /**
     * The number of the next page to request, starting at 1. Only a successful load advances it,
     * so a failed page is requested again on the next load.
     */
    private var page = 1

    override val nextPageLoadStrategy: PageLoadStrategy = PageLoadStrategy {
        val result = CompletableDeferred<PageLoadResult>()
        NetworkPresenter.getSpaceAllMembers(
            FragmentNavigator.subscriptionHandler, Network.current().id, page, PAGE_SIZE, MemberQueryOptions.create(), null, segmentId,
            ActionDispatcher(this, result, 24),
            MNConsumer { error -> result.complete(PageLoadResult.Error(error)) }
        )
        // Suspends until a result arrives. On a Success the counter goes from 1 to 2, so the next
        // call requests the second page of 20.
        result.await().also { if (it is PageLoadResult.Success) page++ }
    }

    /**
     * There is no backward paging; the list only grows from its first page.
     */
    override val previousPageLoadStrategy: PageLoadStrategy? = null

    override val count: Int
        get() = items.size

    override fun getItem(index: Int): Avatar = items[index]

    override fun getItemPosition(item: Avatar): Int = items.indexOf(item)

    override fun iterator(): Iterator<Avatar> = items.iterator()

    override fun clear()
    {
        items.clear()
        page = 1
        // Clears the strategy along with the items and the page number, so all three start over
        // together.
        nextPageLoadStrategy.clear()
    }

    private companion object
    {
        const val PAGE_SIZE = 20
    }
}
