/*
 * Handles the realtime broadcast start and stop events for live spaces. When a broadcast stops, a
 * cached live space is dropped from the current network's online set and its listeners are
 * notified. When a broadcast starts, the space is force-fetched from the server. Unknown event
 * names and payloads that fail to deserialize do nothing.
 */
package com.syrino.android.features.live.realtime

import androidx.compose.runtime.internal.StabilityInferred

import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.realtime.RealtimeEvent
import com.syrino.android.features.live.data.LiveSpaceData
import com.syrino.android.features.live.data.LiveVideoUpdateData
import com.syrino.android.presenters.utils.JsonConverter
import com.syrino.android.presenters.utils.RxUtil

@StabilityInferred(parameters = 1)
class GlobalLiveActivityEvent : RealtimeEvent() {

    /**
     * These names must match the literals compared in `parseAndProcess`, or the event is
     * subscribed but ignored.
     */
    override fun getEvents(): Array<String> = arrayOf(
        "live_space_broadcast_started",
        "live_space_broadcast_stopped"
    )

    public override fun parseAndProcess(eventName: String, json: String) {
        if (eventName == "live_space_broadcast_stopped") {
            JsonConverter.deserializeInto(json, LiveVideoUpdateData::class.java)?.let { data ->
                val space = Spaces.get(data.id)
                // A missing space or one that is not a `LiveSpace` is skipped, so the online set
                // is left unchanged.
                if (space is LiveSpace) {
                    Network.current().onlineLiveSpaces.dynamicRemove(data.id)
                    space.notifyPropertyChanged(1)
                }
            }
        } else if (eventName == "live_space_broadcast_started") {
            // The fetch runs against the current fragment, and its success callback and error
            // consumer are both no-ops.
            JsonConverter.deserializeInto(json, LiveSpaceData::class.java)?.let { data ->
                LiveSpace.forceFetch(
                    FragmentNavigator.getCurrentFragment(),
                    data.id,
                    { },
                    RxUtil.getEmptyConsumer()
                )
            }
        }
    }
}
