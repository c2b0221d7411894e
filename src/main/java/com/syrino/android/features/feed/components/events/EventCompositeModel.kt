package com.syrino.android.features.feed.components.events

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.FeedData
import com.syrino.android.features.feed.components.BasePostCardModel
import com.syrino.android.features.feed.models.EventCard

class EventCompositeModel : BasePostCardModel<EventCompositeModel, EventCard>(EventCard(FeedData())) {
    /** Runs once the event's web content (its description) has loaded, if set. */
    var onWebViewWindowLoaded: MNAction? = null
}
