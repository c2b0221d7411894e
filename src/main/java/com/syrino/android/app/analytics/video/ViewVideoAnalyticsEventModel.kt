package com.syrino.android.app.analytics.video

import com.syrino.android.app.analytics.Action
import com.syrino.android.app.analytics.Analytics
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.analytics.json.body.EventLogBody
import com.syrino.android.data.models.VideoSource

/**
 * A view of a video to log: built for the [source] the player opened and logged with [logEvent];
 * the video's address is the logged object's id.
 */
class ViewVideoAnalyticsEventModel(val source: VideoSource)
{
    fun logEvent()
    {
        Analytics.logEvent(
            EventLogBody(
                "viewed video",
                Action.VIEW.action,
                ObjectType.VIDEO.type,
                source.url
            )
        )
    }
}
