package com.syrino.android.features.feed.components.events

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.data.json.FeedData
import com.syrino.android.features.feed.components.BasePostCardModel
import com.syrino.android.features.feed.models.EventCard

/**
 * The model of an [EventInfoComposite]: the event's card, and who hears when the member's answer
 * or the occurrence shown changed, or asked to see everyone who answered.
 */
class EventInfoModel : BasePostCardModel<EventInfoModel, EventCard>(EventCard(FeedData())) {
    /** Runs when the answer or the occurrence shown changed. */
    var onStateChanged: MNAction? = null

    /** Runs when the member asks for all who answered. */
    var onSeeAllClicked: MNAction? = null

    /**
     * The event's state changed (an answer sent, another occurrence loaded): the card is notified
     * and [onStateChanged] runs.
     */
    fun signalStateChanged(): EventInfoModel {
        cardModel.notifyChange()
        MNCallback.safeInvoke(onStateChanged)
        return this
    }

    fun signalSeeAllClicked() {
        MNCallback.safeInvoke(onSeeAllClicked)
    }
}
