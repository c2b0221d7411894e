package com.syrino.android.features.reactions.events

import com.syrino.android.app.events.Event

/**
 * The reactions on the post [postId] changed; screens showing who reacted load them again.
 */
class PostReactionsChangedEvent(val postId: Long) : Event
