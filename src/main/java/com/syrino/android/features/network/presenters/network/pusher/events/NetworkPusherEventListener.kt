package com.syrino.android.features.network.presenters.network.pusher.events

import app.consumers.MultiActionRunnable
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.App
import com.syrino.android.app.realtime.RealtimeEvent
import com.syrino.android.contexts.MBApplication
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Listens on the current network's realtime channel for changes of the network or of the signed-in
 * member; each event is handled in [scope] (see [handlePusherEvent]).
 */
class NetworkPusherEventListener(val scope: CoroutineScope) : RealtimeEvent() {

    /** The name of the last event received, which [handlePusherEvent] acts on. */
    var lastEventName: String = ""
        private set

    override fun getEvents(): Array<String> = arrayOf(EVENT_NETWORK_UPDATED, EVENT_USER_UPDATED)

    override fun parseAndProcess(eventName: String, json: String) {
        lastEventName = eventName
        MultiActionRunnable(this, 15).run()
    }

    companion object {
        const val EVENT_NETWORK_UPDATED = "network_updated"
        const val EVENT_USER_UPDATED = "user_updated"
    }
}

/**
 * Refreshes what the last event says changed: the network, or the signed-in member.
 */
fun NetworkPusherEventListener.handlePusherEvent() {
    Timber.d("Network realtime event: %s", lastEventName)
    val onComplete = MNConsumer<Boolean> { success -> if (!success) Timber.w("Refresh after %s failed", lastEventName) }
    when (lastEventName) {
        NetworkPusherEventListener.EVENT_NETWORK_UPDATED ->
            App.refresh(MBApplication.getMainActivity(), onComplete, refreshContent = false, refreshNetwork = true)
        NetworkPusherEventListener.EVENT_USER_UPDATED ->
            App.refresh(MBApplication.getMainActivity(), onComplete, refreshContent = false, refreshUser = true)
    }
}
