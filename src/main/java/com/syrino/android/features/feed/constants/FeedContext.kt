package com.syrino.android.features.feed.constants

/**
 * Where a feed or a card is shown. Cards and their components read it to decide what to show:
 * the home feed of a network mixes posts of many spaces and so warns about private ones, the detail
 * page shows a post in full.
 */
object FeedContext {
    const val GLOBAL = 0
    const val SPACE = 1
    const val MEMBER = 2
    const val SAVED = 3
    const val PINNED = 4
    const val DETAIL = 5

    @JvmStatic
    fun isDetailMode(feedContext: Int): Boolean = feedContext == DETAIL
}
