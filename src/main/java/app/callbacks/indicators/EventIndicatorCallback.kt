package app.callbacks.indicators

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.models.Event
import com.syrino.android.features.indicators.api.Indicators
import com.syrino.android.features.indicators.api.IndicatorsRepository
import java.io.Serializable

/**
 * The indicators fetched for the space of an upcoming [event]; [kind] 0 keeps the event on the
 * space's indicators, so the space shows it as coming up.
 */
class EventIndicatorCallback(private val event: Event, private val kind: Int) : MNConsumer<Indicators>, Serializable
{
    override fun acceptThrows(t: Indicators)
    {
        when (kind)
        {
            0 -> IndicatorsRepository.indicatorsBySpace[t.spaceId] = t.copy(event = event)
        }
    }
}
