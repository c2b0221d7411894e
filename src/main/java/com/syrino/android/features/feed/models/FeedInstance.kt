package com.syrino.android.features.feed.models

import androidx.databinding.BaseObservable
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.contracts.IndexablePageableModel
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.features.feed.query.FeedQuery
import com.syrino.android.features.feed.query.SpaceFeedQuery
import java.io.Serializable
import kotlinx.coroutines.CompletableDeferred
import timber.log.Timber

/**
 * The cards of one feed ([query]), loaded page by page. [Feed] keeps one instance per query, so
 * every screen that shows a feed shows the same cards. Every change to the list is announced with
 * [notifyChange].
 */
class FeedInstance internal constructor(val query: FeedQuery) : BaseObservable(), IndexablePageableModel<FeedCard>, Serializable
{
    companion object
    {
        /**
         * A page of [items] came in for [feedInstance]; [deferred] completes once they are in the
         * list.
         */
        @JvmStatic
        fun onItemsLoaded(feedInstance: FeedInstance, deferred: CompletableDeferred<Unit>, items: List<*>)
        {
            feedInstance.appendCards(items.filterIsInstance<FeedCard>())
            deferred.complete(Unit)
        }

        @JvmStatic
        fun refresh(feedInstance: FeedInstance)
        {
            feedInstance.refresh { }
        }

        /**
         * [card] was [added] to the feed (at its top) or taken out of it.
         */
        @JvmStatic
        fun handleCardUpdate(feedInstance: FeedInstance, card: FeedCard, added: Boolean)
        {
            if (added) feedInstance.insertCard(card) else feedInstance.removeCard(card)
        }

        /**
         * A page of [cards] came in: the first page of a [refresh] replaces the list, a later one
         * is appended.
         */
        @JvmStatic
        fun handleCardsUpdate(feedInstance: FeedInstance, refresh: Boolean, cards: List<FeedCard>)
        {
            if (refresh) feedInstance.replaceCards(cards) else feedInstance.appendCards(cards)
        }
    }

    private val cards = ArrayList<FeedCard>()

    /**
     * Set when the feed may no longer match the server's; the screen showing it loads it again.
     */
    var isStale: Boolean = true
        private set

    var isLoading: Boolean = false
        private set

    /**
     * The last error a page load ended with, until the next load.
     */
    @Transient
    var lastError: CommandError? = null
        private set

    @Transient
    private var nextStrategy: PageLoadStrategy? = null

    override val previousPageLoadStrategy: PageLoadStrategy?
        get() = null

    override val nextPageLoadStrategy: PageLoadStrategy
        get() = nextStrategy ?: PageLoadStrategy { fetchNext() }.also { nextStrategy = it }

    val hasMore: Boolean
        get() = query.hasMore

    val cardList: List<FeedCard>
        get() = ArrayList(cards)

    /**
     * The ids of the cards at the top of the feed, as many as the app remembers to tell whether
     * the feed has new activity.
     */
    fun getTopFeedIds(): List<String> = cards.take(AppConfig.getLastSeenFeedIdsCap()).map { it.id }

    /**
     * Whether this is the unfiltered feed of [space].
     */
    fun isQueryDefaultSpaceFeed(space: OwnableSpace): Boolean
    {
        val spaceQuery = query as? SpaceFeedQuery ?: return false
        return spaceQuery.isForSpace(space) && spaceQuery.isDefaultSpaceFeed
    }

    fun signalCollectionStale()
    {
        isStale = true
    }

    /**
     * Loads the first page again and replaces the cards with it. [onComplete] gets the error, or
     * null.
     */
    fun refresh(onComplete: (CommandError?) -> Unit)
    {
        query.reset()
        isLoading = true
        NetworkPresenter.getFeed(null, query, true,
            { cards ->
                isLoading = false
                isStale = false
                lastError = null
                handleCardsUpdate(this, true, cards)
                onComplete(null)
            },
            { error ->
                isLoading = false
                lastError = error
                Timber.w("Could not refresh feed '${query.key}': ${error.message}")
                notifyChange()
                onComplete(error)
            })
    }

    /**
     * Loads the next page and appends it.
     */
    suspend fun fetchNext(): PageLoadResult
    {
        if (!query.hasMore) return PageLoadResult.NoOp
        val deferred = CompletableDeferred<Unit>()
        var result: PageLoadResult = PageLoadResult.NoOp
        val countBefore = cards.size
        isLoading = true
        NetworkPresenter.getFeed(null, query, query.page == 1,
            { items ->
                isLoading = false
                isStale = false
                lastError = null
                if (countBefore == 0) cards.clear()
                result = PageLoadResult.Success(items.size, !query.hasMore)
                onItemsLoaded(this, deferred, items)
            },
            { error ->
                isLoading = false
                lastError = error
                result = PageLoadResult.Error(error)
                notifyChange()
                deferred.complete(Unit)
            })
        deferred.await()
        return result
    }

    /**
     * Puts a card at the top of the feed, or moves it there.
     */
    fun insertCard(card: FeedCard)
    {
        val stored = Feed.storeCard(card, false)
        cards.removeAll { it.id == stored.id }
        cards.add(0, stored)
        notifyChange()
    }

    fun removeCard(card: FeedCard)
    {
        if (cards.removeAll { it.id == card.id }) notifyChange()
    }

    fun containsCard(card: FeedCard): Boolean = cards.any { it.id == card.id }

    private fun replaceCards(newCards: List<FeedCard>)
    {
        cards.clear()
        cards.addAll(newCards.map { Feed.storeCard(it, false) }.distinctBy { it.id })
        notifyChange()
    }

    private fun appendCards(newCards: List<FeedCard>)
    {
        newCards.map { Feed.storeCard(it, false) }.forEach { card ->
            if (cards.none { it.id == card.id }) cards.add(card)
        }
        notifyChange()
    }

    /**
     * Posts the change to the main thread, where the screens showing the feed redraw.
     */
    fun postCardUpdate(card: FeedCard, added: Boolean)
    {
        AppUtil.runOnUiThread { handleCardUpdate(this, card, added) }
    }

    override fun clear()
    {
        cards.clear()
        query.reset()
        isStale = true
        nextStrategy?.clear()
        notifyChange()
    }

    override fun getItemPosition(item: FeedCard): Int = cards.indexOfFirst { it.id == item.id }

    override val count: Int
        get() = cards.size

    override fun getItemId(item: FeedCard): String = item.id

    override fun getItem(index: Int): FeedCard = cards[index]

    override fun iterator(): Iterator<FeedCard> = ArrayList(cards).iterator()

    override fun toString(): String = "FeedInstance(${query.key}, ${cards.size} cards)"
}
