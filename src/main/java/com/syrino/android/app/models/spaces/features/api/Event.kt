/*
 * Declares the contract for an event feature of a space, adding live-event and new-event flags and
 * calls to mark, clear and poll them on top of the shared Feature contract. EMPTY is a null object
 * that reports false for both flags and does nothing on the mark, clear and tracking calls. Real
 * events map to OwnableSpaceFeature.EVENTS, while EMPTY maps to null.
 */
package com.syrino.android.app.models.spaces.features.api

import com.syrino.android.app.models.spaces.features.api.Feature.FeatureId
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature

interface Event<T> : Feature<T>
{
    override val id: EventId

    val hasLiveEvent: Boolean

    val hasNewEvents: Boolean

    fun markNewEvents()

    fun clearNewEvents(updateRemote: Boolean = true)

    fun checkForLiveEvents(
        bypassThrottle: Boolean = false,
        onSuccess: MNAction = MNAction { },
        onError: MNConsumer<CommandError> = MNConsumer { }
    )

    fun fetchTrackingInfoIfNeeded()

    object EMPTY : Event<Any>, Feature<Any> by Feature.EMPTY
    {
        override val id: EventId = EventId(-1)

        override val hasLiveEvent: Boolean
            get() = false

        override val hasNewEvents: Boolean
            get() = false

        override fun markNewEvents() = Unit

        override fun clearNewEvents(updateRemote: Boolean) = Unit

        override fun checkForLiveEvents(
            bypassThrottle: Boolean,
            onSuccess: MNAction,
            onError: MNConsumer<CommandError>
        )
        {
            // Calls onSuccess at once, so a caller waiting on the check still reaches its success
            // path; bypassThrottle is ignored and onError is never called here.
            onSuccess.run()
        }

        override fun fetchTrackingInfoIfNeeded() = Unit

        override fun toOwnableSpaceFeature(): OwnableSpaceFeature? = null
    }

    class EventId(override val value: Long) : FeatureId

    override fun toOwnableSpaceFeature(): OwnableSpaceFeature? = OwnableSpaceFeature.EVENTS
}
