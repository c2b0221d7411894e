package com.syrino.android.app.analytics

import com.syrino.android.app.analytics.json.body.EventLogBody
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.contexts.MBApplication

/**
 * A view of a screen to log, built by the screen and logged with [logEvent] each time the screen
 * is shown. The screen's name and the type of its main object are read when the view is logged,
 * so they can depend on state the screen sets up later.
 */
class ViewScreenAnalyticsEventModel(
    val primaryObjectTypeProvider: MNString,
    val objectId: String? = null,
    val screenNameProvider: () -> String
)
{
    constructor(event: ViewScreenEvent, objectType: ObjectType, objectId: String? = null) :
        this(MNString.fromString(objectType.type), objectId, { event.screenName })

    fun logEvent()
    {
        val screenName = screenNameProvider()
        Analytics.logEvent(
            EventLogBody(
                "viewed $screenName",
                Action.VIEW.action,
                primaryObjectTypeProvider.get(MBApplication.getContext()),
                objectId,
                screenName = screenName
            )
        )
    }
}
