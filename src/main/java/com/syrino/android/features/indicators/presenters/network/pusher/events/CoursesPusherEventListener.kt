package com.syrino.android.features.indicators.presenters.network.pusher.events

import app.consumers.ActionRouter
import com.syrino.android.app.realtime.RealtimeEvent
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.indicators.data.NewCourseworkEventData
import com.syrino.android.presenters.utils.JsonConverter
import kotlinx.coroutines.CoroutineScope

/**
 * Realtime events of the courses: new coursework in a space turns on the space's coursework
 * indicator, in [scope].
 */
class CoursesPusherEventListener(val scope: CoroutineScope = MBApplication.scope) : RealtimeEvent()
{
    override fun getEvents(): Array<String> = arrayOf(NEW_COURSEWORK)

    override fun parseAndProcess(eventName: String, json: String)
    {
        val data = JsonConverter.deserializeInto(json, NewCourseworkEventData::class.java) ?: return
        ActionRouter(this, data, 26).run()
    }

    companion object
    {
        const val NEW_COURSEWORK = "new_coursework"
    }
}
