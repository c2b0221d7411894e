/*
 * Records new coursework for a space. The coroutine body reads the space's indicators from the
 * shared repository map and stores back a copy with the coursework flag set.
 */
package app.courses

import com.syrino.android.features.indicators.api.Indicators
import com.syrino.android.features.indicators.api.IndicatorsRepository
import com.syrino.android.features.indicators.data.NewCourseworkEventData
import com.syrino.android.features.indicators.presenters.network.pusher.events.CoursesPusherEventListener
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Coroutine body run by [listener] for the event [data]: the space with new coursework shows it.
 */
class CourseworkBlock(
    val listener: CoursesPusherEventListener,
    val data: NewCourseworkEventData,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Timber.d("New coursework in space %s", data.spaceId)
        // A space with no indicators yet starts from fresh Indicators for its id, so the flag is
        // still recorded.
        val indicators = IndicatorsRepository.indicatorsBySpace[data.spaceId] ?: Indicators(data.spaceId)
        IndicatorsRepository.indicatorsBySpace[data.spaceId] = indicators.copy(hasNewCoursework = true)
    }
}
