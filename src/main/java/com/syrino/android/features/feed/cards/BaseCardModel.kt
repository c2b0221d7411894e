package com.syrino.android.features.feed.cards

import com.syrino.android.features.feed.shared.FeedScreenHost

/**
 * The model of a component that shows a feed card, told which screen it is shown in.
 */
interface BaseCardModel {
    var feedHost: FeedScreenHost?
}
