package com.syrino.android.features.feed.query

import com.syrino.android.app.models.spaces.features.api.Feed
import java.io.Serializable

/**
 * What a feed lists and where the server serves it: [path] and [queryParameters] name the list,
 * [page] is the page the next request asks for. Feeds whose queries have the same [key] are the same
 * feed, so they share one [com.syrino.android.features.feed.models.FeedInstance].
 */
abstract class FeedQuery : Serializable {
    /**
     * The page the next request asks for; a refresh starts at 1 again.
     */
    var page: Int = 1

    /**
     * False once a page came back with fewer cards than asked for.
     */
    var hasMore: Boolean = true

    abstract val key: String

    /**
     * The server path of the list, relative to the server's base URL.
     */
    abstract val path: String

    open val pageSize: Int
        get() = Feed.MAIN_FEED_LIST_SIZE

    open fun queryParameters(): Map<String, Any?> = emptyMap()

    /**
     * Starts over from the first page.
     */
    fun reset() {
        page = 1
        hasMore = true
    }

    /**
     * A page came back with [count] cards.
     */
    fun onPageLoaded(count: Int) {
        page++
        hasMore = count >= pageSize
    }

    override fun equals(other: Any?): Boolean = other is FeedQuery && other.key == key

    override fun hashCode(): Int = key.hashCode()

    override fun toString(): String = key
}
