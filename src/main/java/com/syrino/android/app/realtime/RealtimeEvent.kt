package com.syrino.android.app.realtime

import timber.log.Timber

/**
 * Handles some of the events of a [RealtimeChannel]: [getEvents] names them, and each one that
 * arrives is handed to [parseAndProcess] with its JSON payload, on the main thread.
 */
abstract class RealtimeEvent
{
    /**
     * The names of the events this handler takes.
     */
    abstract fun getEvents(): Array<String>

    protected abstract fun parseAndProcess(eventName: String, json: String)

    /**
     * Hands one event to [parseAndProcess]; a payload it cannot take is logged and dropped, so one
     * bad event does not stop the channel.
     */
    fun process(eventName: String, json: String)
    {
        try
        {
            parseAndProcess(eventName, json)
        }
        catch (e: RuntimeException)
        {
            Timber.e(e, "Could not process realtime event $eventName")
        }
    }
}
