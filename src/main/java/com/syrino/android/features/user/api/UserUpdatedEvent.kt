package com.syrino.android.features.user.api

import com.syrino.android.app.events.Event

/**
 * Sent on the event bus when the signed-in member's data has changed, for screens that show it
 * to redraw.
 */
object UserUpdatedEvent : Event
