package com.syrino.android.features.feed.screens

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.features.bottomtabs.api.FeedNavigation
import com.syrino.android.features.feed.constants.FeedContext

/**
 * The home feed: the posts of every space of the network the member is in.
 */
@FeedNavigation
class GlobalFeedFragment : BaseSpaceFeedFragment() {

    companion object {
        @JvmStatic
        fun create(): GlobalFeedFragment = GlobalFeedFragment()
    }

    override fun getHostContext(): Int = FeedContext.GLOBAL

    override fun getPrimarySpaceContext(): OwnableSpace = Network.current()
}
