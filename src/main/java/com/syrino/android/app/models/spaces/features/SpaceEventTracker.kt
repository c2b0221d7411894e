/*
 * Keeps the event state of one space, whose id a lambda gives on each call: whether an event is
 * live now, whether the space has new events and its next upcoming event. The live flag and the
 * upcoming event are held here and set from server requests for one instance of the live or
 * upcoming kind, while the new events flag lives in the shared IndicatorsRepository entry of the
 * space. Each change notifies the loaded space; live checks go to the server at most once a minute
 * unless bypassed, and the upcoming event is fetched once unless that fetch fails.
 */
package com.syrino.android.app.models.spaces.features

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.time.TimeKeeper
import com.syrino.android.data.json.EventData
import com.syrino.android.data.json.EventInstanceData
import com.syrino.android.data.models.Event
import com.syrino.android.features.indicators.api.Indicators
import com.syrino.android.features.indicators.api.IndicatorsRepository
import java.util.concurrent.TimeUnit

/**
 * What the event feature of a space keeps track of: whether an event of the space is live now
 * (asked of the server at most once a minute unless told otherwise), whether it has events the
 * member has not seen (the space's activity indicators) and its next event.
 */
internal class SpaceEventTracker(private val spaceId: () -> Long)
{
    var hasLiveEvent: Boolean = false
        private set

    var upcomingEvent: Event = Event(EventData())
        private set

    /**
     * -1 means the server was never asked, so the first check always sends a request.
     */
    private var lastLiveCheck: Long = -1
    private var upcomingFetched = false

    /**
     * False when the space has no stored indicators.
     */
    val hasNewEvents: Boolean
        get() = IndicatorsRepository.indicatorsBySpace[spaceId()]?.hasNewEvents == true

    fun setNewEvents(hasNewEvents: Boolean)
    {
        val id = spaceId()
        val indicators = IndicatorsRepository.indicatorsBySpace[id] ?: Indicators(id)
        IndicatorsRepository.indicatorsBySpace[id] = indicators.copy(hasNewEvents = hasNewEvents)
        // Notifies the space only when it is loaded.
        Spaces.get(id)?.notifyChange()
    }

    fun clearNewEvents(updateRemote: Boolean)
    {
        setNewEvents(false)
        if (updateRemote)
        {
            // Both results are ignored; the local flag was already cleared before the request.
            NetworkPresenter.updateSpaceEventsSeen(null, spaceId(), { }, { })
        }
    }

    fun checkForLiveEvents(bypassThrottle: Boolean, onSuccess: MNAction, onError: MNConsumer<CommandError>)
    {
        val now = TimeKeeper.getInstance().serverTimeMillis
        // For example, a check 45 seconds after the last one runs onSuccess with the old flag and
        // no request, while one at 60 seconds or later asks the server.
        if (!bypassThrottle && lastLiveCheck >= 0 && TimeKeeper.getDateDiff(lastLiveCheck, now, TimeUnit.SECONDS) < LIVE_CHECK_THROTTLE_SECONDS)
        {
            onSuccess.run()
            return
        }
        // The time is set before the request, so calls made while it runs are throttled too, and a
        // failed request still counts as the last check.
        lastLiveCheck = now
        NetworkPresenter.getSpaceEventInstances(null, spaceId(), "live", null, 1, { instances ->
            val wasLive = hasLiveEvent
            // One instance, the request's limit of 1, is enough to show that an event is live.
            hasLiveEvent = instances.isNotEmpty()
            // Notifies the space only when the flag flips, not on every check.
            if (wasLive != hasLiveEvent) Spaces.get(spaceId())?.notifyChange()
            onSuccess.run()
        }, onError)
    }

    /**
     * Loads the space's next event, once.
     */
    fun fetchUpcomingEventIfNeeded()
    {
        if (upcomingFetched) return
        // The flag is set before the request so overlapping calls send one request, and the error
        // callback resets it so a later call tries again.
        upcomingFetched = true
        NetworkPresenter.getSpaceEventInstances(null, spaceId(), "upcoming", null, 1, { instances ->
            upcomingEvent = Event(EventData.createFromInstance(instances.firstOrNull() ?: EventInstanceData()))
            Spaces.get(spaceId())?.notifyChange()
        }, { upcomingFetched = false })
    }

    companion object
    {
        const val LIVE_CHECK_THROTTLE_SECONDS = 60L
    }
}
