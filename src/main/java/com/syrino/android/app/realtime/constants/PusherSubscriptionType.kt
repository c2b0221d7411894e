package com.syrino.android.app.realtime.constants

/**
 * How a [com.syrino.android.app.realtime.RealtimeChannel] is subscribed: a private channel needs the
 * server's authorization, a presence channel also tells who else is subscribed.
 */
enum class PusherSubscriptionType
{
    PRIVATE,
    PRESENCE
}
