/*
 * Exposes the events feature of the whole network: id, position, name and isEnabled come from the
 * network's events navigation tab, and live, new and upcoming event state is passed on to a
 * SpaceEventTracker keyed by the network's id. Clearing new events differs from a flex space's: it
 * also clears the flag on the other loaded flex spaces.
 */
package com.syrino.android.app.models.spaces.features

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.features.api.Event
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.space.NetworkData
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature

/**
 * The events of the whole network.
 */
class NetworkEventImpl(data: NetworkData) : BaseEventImpl<NetworkData>(data) {
    /**
     * The lambda reads parentId on each call, so the tracker follows the network data that is
     * current.
     */
    private val tracker = SpaceEventTracker { parentId }

    override val id: Event.EventId
        get() = Event.EventId(findTab()?.id ?: -1L)

    override val isEnabled: Boolean
        get() = findTab() != null

    override val position: Int
        get() = findTab()?.position ?: -1

    override val name: MNString
        get() = findTab()?.displayName?.toMNString() ?: OwnableSpaceFeature.getDefaultName(OwnableSpaceFeature.EVENTS)

    override val hasLiveEvent: Boolean
        get() = tracker.hasLiveEvent

    override val hasNewEvents: Boolean
        get() = tracker.hasNewEvents

    override val upcomingEvent: com.syrino.android.data.models.Event
        get() = tracker.upcomingEvent

    override fun markNewEvents() = tracker.setNewEvents(true)

    /**
     * The network's events list shows the events of its spaces too, so seeing it clears theirs.
     */
    override fun clearNewEvents(updateRemote: Boolean) {
        // Only the network's own clear may reach the server when updateRemote is true.
        tracker.clearNewEvents(updateRemote)
        // Goes through the spaces loaded now, skips the network's own id and clears only flagged
        // spaces, passing false so each clears its flag locally without a server request of its
        // own.
        Spaces.all().filterIsInstance<FlexSpace>()
            .filter { it.id != parentId && it.eventFeature.hasNewEvents }
            .forEach { it.eventFeature.clearNewEvents(false) }
    }

    override fun checkForLiveEvents(bypassThrottle: Boolean, onSuccess: MNAction, onError: MNConsumer<CommandError>) =
        tracker.checkForLiveEvents(bypassThrottle, onSuccess, onError)

    override fun fetchTrackingInfoIfNeeded() = tracker.fetchUpcomingEventIfNeeded()

    private fun findTab() = data.navigationTabs.find { it.feature == OwnableSpaceFeature.EVENTS }
}
