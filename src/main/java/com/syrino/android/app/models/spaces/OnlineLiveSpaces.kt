/*
 * Keeps the live sessions of one network in a copy-on-write list and tells registered listeners of
 * each session that is added or removed. A server load, through either the paging strategy or
 * fetch, reconciles the list in replaceAll: sessions the server no longer reports go through
 * remove and new ones through dynamicAdd, so listeners fire only for real changes. Realtime events
 * call dynamicAdd and dynamicRemove directly. Paging loads a single page and offers no previous
 * page.
 */
package com.syrino.android.app.models.spaces

import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.contracts.IndexablePageableModel
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.features.live.data.LiveSpaceData
import com.syrino.android.presenters.utils.SubscriptionHandler
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * The live sessions running in the network [networkId] now. [fetch] asks the server for them;
 * realtime events add and remove single sessions ([dynamicAdd], [dynamicRemove]). Listeners hear
 * of every session that comes or goes.
 */
class OnlineLiveSpaces(private val networkId: Long) : IndexablePageableModel<LiveSpace>
{
    /**
     * Copy-on-write lists let listeners and iterators read while server callbacks and realtime
     * events change them, and each iterator sees a snapshot.
     */
    private val items = CopyOnWriteArrayList<LiveSpace>()
    private val onItemAddedHandlers = CopyOnWriteArrayList<(LiveSpace) -> Unit>()
    private val onItemRemovedHandlers = CopyOnWriteArrayList<(LiveSpace) -> Unit>()

    /**
     * Suspends until the callback request answers. On success it reconciles the list first, then
     * resumes with the number of sessions the server sent. On failure it resumes with the error
     * and leaves the list unchanged.
     */
    override val nextPageLoadStrategy: PageLoadStrategy = PageLoadStrategy {
        suspendCancellableCoroutine { continuation ->
            NetworkPresenter.getOnlineLiveSpaces(null, networkId, { spaces ->
                replaceAll(spaces)
                continuation.resume(PageLoadResult.Success(spaces.size, true))
            }, { error -> continuation.resume(PageLoadResult.Error(error)) })
        }
    }

    override val previousPageLoadStrategy: PageLoadStrategy? = null

    override val count: Int
        get() = items.size

    override fun getItem(index: Int): LiveSpace = items[index]

    override fun getItemPosition(item: LiveSpace): Int = items.indexOf(item)

    override fun getItemId(item: LiveSpace): String = item.id.toString()

    override fun iterator(): Iterator<LiveSpace> = items.iterator()

    override fun clear()
    {
        // Goes through remove, one session at a time, so removed-item listeners hear of every
        // session instead of the list being emptied silently.
        items.toList().forEach { remove(it) }
        nextPageLoadStrategy.clear()
    }

    /**
     * Asks the server which sessions are live now; a failure keeps the sessions known so far.
     */
    fun fetch(handler: SubscriptionHandler?)
    {
        NetworkPresenter.getOnlineLiveSpaces(handler, networkId, { replaceAll(it) },
                                             { Timber.w("Could not load the live sessions: %s", it.message) })
    }

    /**
     * Whether a session is live in [space].
     */
    fun hasOnlineLive(space: Space): Boolean = items.any { it.parentTag.id == space.id }

    fun dynamicAdd(liveSpace: LiveSpace)
    {
        // Matches by id, not equality, so a session reported by both a realtime event and a fetch
        // is listed and announced once.
        if (items.any { it.id == liveSpace.id }) return
        items.add(liveSpace)
        onItemAddedHandlers.forEach { it(liveSpace) }
    }

    /** Adds the sessions of [liveSpaces] that are not listed yet. */
    fun addAll(liveSpaces: List<LiveSpace>) = liveSpaces.forEach { dynamicAdd(it) }

    fun dynamicRemove(liveSpaceId: Long)
    {
        // An id that is not listed does nothing and notifies no one.
        items.firstOrNull { it.id == liveSpaceId }?.let { remove(it) }
    }

    fun addOnItemAddedHandler(handler: (LiveSpace) -> Unit)
    {
        onItemAddedHandlers.add(handler)
    }

    fun removeOnItemAddedHandler(handler: (LiveSpace) -> Unit)
    {
        onItemAddedHandlers.remove(handler)
    }

    fun addOnItemRemovedHandler(handler: (LiveSpace) -> Unit)
    {
        onItemRemovedHandlers.add(handler)
    }

    fun removeOnItemRemovedHandler(handler: (LiveSpace) -> Unit)
    {
        onItemRemovedHandlers.remove(handler)
    }

    private fun remove(liveSpace: LiveSpace)
    {
        // Listeners fire only when the session was actually in the list.
        if (items.remove(liveSpace))
        {
            onItemRemovedHandlers.forEach { it(liveSpace) }
        }
    }

    private fun replaceAll(spaces: List<LiveSpaceData>)
    {
        val live = spaces.map { LiveSpace.getOrCreate(it) }
        // Example: listed A and B, server sends B and C. A is removed with one notice, B is
        // skipped by dynamicAdd's id check, and C is added with one notice.
        items.filter { old -> live.none { it.id == old.id } }.forEach { remove(it) }
        live.forEach { dynamicAdd(it) }
    }
}
