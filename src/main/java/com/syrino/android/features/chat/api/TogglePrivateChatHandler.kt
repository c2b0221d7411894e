package com.syrino.android.features.chat.api

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.syrino.android.app.realtime.Realtime
import com.syrino.android.features.chat.api.events.PrivateChatEvent
import com.syrino.android.features.chat.realtime.PrivateChatToggleEvent
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * Lets a screen follow the changes of who may chat privately.
 */
class TogglePrivateChatHandler
{
    /**
     * Runs [onEvent] for each change announced while [owner] exists; the member's realtime channel
     * listens for them from now on.
     */
    fun subscribeToEvent(owner: LifecycleOwner, onEvent: (PrivateChatEvent) -> Unit)
    {
        val toggleEvent = PrivateChatToggleEvent.instance
        Realtime.addUserEvent(toggleEvent)
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                toggleEvent.messageBus.subscribe().filterIsInstance<PrivateChatEvent>().collect { onEvent(it) }
            }
        }
    }
}
