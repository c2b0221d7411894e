/*
 * Holds a replaceable space-data object for event features, takes the parent id from that data,
 * and leaves the upcoming event to subclasses.
 */
package com.syrino.android.app.models.spaces.features

import com.syrino.android.app.models.spaces.features.api.Event
import com.syrino.android.data.json.space.OwnableSpaceData

abstract class BaseEventImpl<T : OwnableSpaceData>(var data: T) : Event<T> {
    override fun updateData(data: T) {
        this.data = data
    }

    override val parentId: Long
        get() = data.id

    abstract val upcomingEvent: com.syrino.android.data.models.Event
}
