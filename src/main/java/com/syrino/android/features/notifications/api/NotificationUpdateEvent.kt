package com.syrino.android.features.notifications.api

import com.syrino.android.app.events.Event

/**
 * The unread counts have changed. With [refreshNotifications] the list of notifications has
 * changed too.
 */
data class NotificationUpdateEvent(val refreshNotifications: Boolean) : Event
