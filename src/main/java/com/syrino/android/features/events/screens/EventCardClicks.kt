package com.syrino.android.features.events.screens

import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.events.components.evmeren.EvmeRenModel
import com.syrino.android.features.feed.models.EventCard

/**
 * A tap on the row [model] of an events list opens the event's post, after the tap is counted.
 */
fun EventCard.onEventCardClick(model: EvmeRenModel) {
    LegacyAnalytics.sendGAEvent("user_gesture_interaction", "button_pressed", "post_detail")
    ContentController.selectCard(this).go()
}
