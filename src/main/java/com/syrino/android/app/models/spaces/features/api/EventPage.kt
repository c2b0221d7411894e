package com.syrino.android.app.models.spaces.features.api

import com.syrino.android.app.models.spaces.features.api.Feature.FeatureId
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature

interface EventPage<T> : Feature<T>
{
    override val id: EventPageId

    /**
     * @return The status identifier of the event page.
     */
    val status: String

    /**
     * @return true if the status of the Event Page is not 'posted'
     *
     * @see status
     */
    val isHidden: Boolean
        get() = status != "posted"

    object EMPTY : EventPage<Any>, Feature<Any> by Feature.EMPTY
    {
        override val id: EventPageId = EventPageId(-1)

        override val status: String
            get() = ""

        override fun toOwnableSpaceFeature(): OwnableSpaceFeature? = null
    }

    class EventPageId(override val value: Long) : FeatureId

    /**
     * The placeholder overrides this with null so it is never treated as an ownable feature.
     */
    override fun toOwnableSpaceFeature(): OwnableSpaceFeature? = OwnableSpaceFeature.EVENT_PAGE
}
