package com.syrino.android.features.indicators.api

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.Event
import com.syrino.android.features.indicators.data.IndicatorData
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * Keeps the activity [Indicators] of every space the app has heard about, and the count of
 * networks with activity shown on the network switcher.
 */
object IndicatorsRepository
{
    private val indicators = MutableStateFlow<Map<Long, Indicators>>(emptyMap())

    /**
     * The spaces whose indicators have been asked of the server in this session.
     */
    val fetchedSpaceIds: MutableSet<Long> = mutableSetOf()

    /**
     * The indicators by space ID; writing an entry publishes it to [getIndicatorsFlow].
     */
    val indicatorsBySpace: MutableMap<Long, Indicators> = object : AbstractMutableMap<Long, Indicators>()
    {
        override val entries: MutableSet<MutableMap.MutableEntry<Long, Indicators>>
            get() = indicators.value.toMutableMap().entries

        override fun put(key: Long, value: Indicators): Indicators?
        {
            val previous = indicators.value[key]
            indicators.value = indicators.value + (key to value)
            return previous
        }
    }

    /**
     * How many of the user's other networks have activity.
     */
    var networkSwitcherIndicatorCount: Int = 0
        private set

    /**
     * Whether any space has activity.
     */
    val hasAnyActivity: Boolean
        get() = getAllIndicators().any { it.hasAnyActivity }

    fun getAllIndicators(): List<Indicators> = indicators.value.values.toList()

    /**
     * Every change of any space's indicators, as the full list.
     */
    fun getIndicatorsFlow(): Flow<List<Indicators>> = indicators.map { it.values.toList() }

    private fun getIndicators(spaceId: Long): Indicators = indicators.value[spaceId] ?: Indicators(spaceId)

    /**
     * Takes what the server reports for a space.
     */
    fun updateIndicators(data: IndicatorData)
    {
        indicatorsBySpace[data.spaceId] = getIndicators(data.spaceId).copy(
            lastSeenFeedIds = data.lastSeenFeedIds,
            hasNewEvents = data.hasNewEvents,
            hasNewCoursework = data.hasNewCoursework,
            newMessageCount = data.unreadMessageCount
        )
    }

    /**
     * Asks the server for the indicators of space [spaceId], takes them, and hands the space's
     * indicators to [onSuccess]; a failure is logged, and shown when [showError].
     */
    fun fetchIndicators(spaceId: Long, showError: Boolean, onSuccess: MNConsumer<Indicators>)
    {
        NetworkPresenter.getIndicators(null, spaceId, { data ->
            updateIndicators(data)
            onSuccess.accept(getIndicators(spaceId))
        }, { error ->
            Timber.w("Fetching the indicators of space %d failed: %s", spaceId, error.message)
            if (showError) DialogUtil.showError(error)
        })
    }

    /**
     * Takes the networks of the network switcher that have activity.
     */
    fun setNetworkSwitcherIndicators(networks: List<*>)
    {
        networkSwitcherIndicatorCount = networks.size
    }

    /**
     * Takes [event] as the next event of space [spaceId].
     */
    fun updateUpcomingEvent(spaceId: Long, event: Event)
    {
        indicatorsBySpace[spaceId] = getIndicators(spaceId).copy(event = event)
    }
}
