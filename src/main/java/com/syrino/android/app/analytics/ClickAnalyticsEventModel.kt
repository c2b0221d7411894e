package com.syrino.android.app.analytics

import com.syrino.android.app.analytics.json.body.EventLogBody
import java.io.Serializable

/**
 * A click to log, built where the clickable thing is set up and logged with [logEvent] when it is
 * clicked: the [clickEvent], the screen and space it happened in, and the object clicked (with a
 * second object it relates to, where there is one).
 */
open class ClickAnalyticsEventModel(
    val clickEvent: ClickEvent,
    val screenName: String? = null,
    val spaceId: Long? = null,
    val objectType: ObjectType? = null,
    val objectId: String? = null,
    val secondaryObjectType: ObjectType? = null,
    val secondaryObjectId: String? = null
) : Serializable
{
    fun logEvent()
    {
        Analytics.logEvent(
            EventLogBody(
                clickEvent.clickEventName,
                Action.CLICK.action,
                objectType?.type,
                objectId,
                secondaryObjectType?.type,
                secondaryObjectId,
                screenName,
                spaceId = spaceId
            )
        )
    }
}
