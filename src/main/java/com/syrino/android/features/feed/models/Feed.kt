package com.syrino.android.features.feed.models

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.data.json.PostData
import com.syrino.android.features.feed.query.FeedQuery
import com.syrino.android.features.feed.query.SpaceFeedQuery
import com.syrino.android.features.reactions.data.UpdatedReactionsData
import timber.log.Timber

/**
 * The cards and feeds the app holds: one card per feed id, shared by every feed that lists it,
 * and one [FeedInstance] per query.
 */
object Feed
{
    /**
     * Every card the app holds, by feed id.
     */
    @JvmStatic
    val cardsById: MutableMap<String, FeedCard> = LinkedHashMap()

    private val instances = LinkedHashMap<String, FeedInstance>()

    /**
     * Keeps [card], or, when a card with its id is held already, updates that one with the card's
     * data and hands it back. With [notify], the screens showing it redraw.
     */
    @JvmStatic
    fun storeCard(card: FeedCard, notify: Boolean): FeedCard
    {
        val existing = cardsById[card.id]
        val stored = if (existing != null && existing !== card && existing.javaClass == card.javaClass)
        {
            existing.feedData = card.feedData
            existing.onFeedDataUpdated()
            existing
        }
        else
        {
            cardsById[card.id] = card
            card
        }
        if (notify) refreshCard(stored)
        return stored
    }

    @JvmStatic
    fun findCard(id: String): FeedCard? = cardsById[id]

    @JvmStatic
    fun findPostCard(postId: Long): PostCard? = cardsById.values.filterIsInstance<PostCard>().firstOrNull { it.postId == postId }

    /**
     * Redraws [card] wherever it is shown.
     */
    @JvmStatic
    fun refreshCard(card: FeedCard)
    {
        card.notifyChange()
    }

    @JvmStatic
    fun removeCard(card: FeedCard)
    {
        removeCard(card.id)
    }

    /**
     * Takes the card with the feed id [id] out of every feed.
     */
    @JvmStatic
    fun removeCard(id: String)
    {
        Timber.d("Removing card '$id' from all feeds")
        val card = cardsById.remove(id) ?: return
        instances.values.forEach { it.removeCard(card) }
    }

    /**
     * Takes every card of the post [postId] out of every feed.
     */
    @JvmStatic
    fun removePostCards(postId: Long)
    {
        cardsById.values.filterIsInstance<PostCard>().filter { it.postId == postId }.forEach { removeCard(it) }
    }

    /**
     * A post was written: it goes to the top of the feed of its space and of the network's feed.
     */
    @JvmStatic
    fun addNewPost(postData: PostData): PostCard
    {
        val card = storeCard(PostCard.create(postData), false) as PostCard
        instances.values.filter { instance ->
            val query = instance.query as? SpaceFeedQuery
            query != null && query.secondarySpaceId <= 0 && (query.spaceId == card.post.spaceId || query.spaceId == Network.current().id)
        }.forEach { it.insertCard(card) }
        return card
    }

    /**
     * The reactions on a post changed on the server.
     */
    @JvmStatic
    fun realtimePostReactionUpdate(data: UpdatedReactionsData)
    {
        val card = findPostCard(data.targetableId) ?: return
        card.post.reactions = data.reactions
        refreshCard(card)
    }

    /**
     * Every feed is loaded again when next shown.
     */
    @JvmStatic
    fun markAllStale()
    {
        instances.values.forEach { it.signalCollectionStale() }
    }

    @JvmStatic
    fun getOrCreateFeedInstance(query: FeedQuery): FeedInstance = instances.getOrPut(query.key) { FeedInstance(query) }

    /**
     * The unfiltered feed of the space with the id [spaceId], if one was made.
     */
    @JvmStatic
    fun getFeedInstanceForSpace(spaceId: Long): FeedInstance?
        = instances.values.firstOrNull { (it.query as? SpaceFeedQuery)?.let { query -> query.spaceId == spaceId && query.isDefaultSpaceFeed } == true }

    @JvmStatic
    fun getOrCreateFeedInstanceForSpace(space: OwnableSpace): FeedInstance
        = getFeedInstanceForSpace(space.id) ?: getOrCreateFeedInstance(SpaceFeedQuery.create(space))
}
