package com.syrino.android.features.feed.shared

import com.syrino.android.app.navigation.SpaceContext
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * A screen that shows feed cards: a feed or a post's detail page. Cards read from it where they
 * are shown (a [com.syrino.android.features.feed.constants.FeedContext]) and in which space.
 */
interface FeedScreenHost : SpaceContext, SubscriptionHandler {
    fun getHostContext(): Int
}
