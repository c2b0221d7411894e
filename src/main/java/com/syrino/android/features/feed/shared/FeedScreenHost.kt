package com.syrino.android.features.feed.shared

import androidx.fragment.app.Fragment
import com.syrino.android.app.navigation.SpaceContext
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * A screen that shows feed cards: a feed or a post's detail page. Cards read from it where they
 * are shown (a [com.syrino.android.features.feed.constants.FeedContext]) and in which space.
 */
interface FeedScreenHost : SpaceContext, SubscriptionHandler {
    fun getHostContext(): Int

    // h3 (toggleHostScrollIntercept is h4's)
    /**
     * A card's own scrolling started ([isScrolling]) or stopped; while it scrolls, the screen does
     * not scroll along with it.
     */
    fun onChildComponentScrollStateChanged(isScrolling: Boolean) {
        (this as? Fragment)?.view?.isNestedScrollingEnabled = !isScrolling
    }
}
