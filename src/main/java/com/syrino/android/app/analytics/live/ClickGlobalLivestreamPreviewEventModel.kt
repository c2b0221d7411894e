package com.syrino.android.app.analytics.live

import com.syrino.android.app.analytics.ClickAnalyticsEventModel
import com.syrino.android.app.analytics.ClickEvent
import com.syrino.android.app.analytics.ObjectType

/**
 * A tap on the preview of a live broadcast shown above the home feed; [clickEvent] tells whether
 * the preview was collapsed or expanded. The live space is both the object and the space.
 */
class ClickGlobalLivestreamPreviewEventModel(
    liveSpaceId: Long,
    clickEvent: ClickEvent
) : ClickAnalyticsEventModel(
    clickEvent,
    spaceId = liveSpaceId,
    objectType = ObjectType.SPACE,
    objectId = liveSpaceId.toString()
)
