package com.syrino.android.app.events

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Process-wide bus for [Event]s. Each event goes to every subscriber collecting at the time it is
 * sent; an event sent while nobody collects is dropped.
 */
class EventBus
{
    private val events = MutableSharedFlow<Event>(extraBufferCapacity = EXTRA_BUFFER_CAPACITY)

    /**
     * The events sent from now on.
     */
    fun subscribe(): Flow<Event> = events.asSharedFlow()

    /**
     * Sends [event] to the current subscribers, suspending while a slow subscriber's buffer is full.
     */
    suspend fun send(event: Event)
    {
        events.emit(event)
    }

    /**
     * Sends [event] from a coroutine launched in [scope], for callers that cannot suspend.
     */
    fun send(event: Event, scope: CoroutineScope)
    {
        scope.launch { events.emit(event) }
    }

    private companion object
    {
        const val EXTRA_BUFFER_CAPACITY = 64
    }
}
