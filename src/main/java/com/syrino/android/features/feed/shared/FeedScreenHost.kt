package com.syrino.android.features.feed.shared

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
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

    /**
     * Lets the screen's list take the scroll gestures again ([intercept]), or leaves them to a card
     * that scrolls sideways inside it while it scrolls.
     */
    fun toggleHostScrollIntercept(intercept: Boolean) {
        val root = (this as? Fragment)?.view ?: return
        findList(root)?.requestDisallowInterceptTouchEvent(!intercept)
    }

    /** The first list in [view], itself included, or null. */
    private fun findList(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findList(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
