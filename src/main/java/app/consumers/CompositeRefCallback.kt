package app.consumers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.feed.components.events.EventInfoComposite

import java.io.Serializable

/**
 * Success of a request made for the composite [target], selected by [kind]: 0 the member's answer
 * to the event was sent; the model signals the change and the composite shows the answer.
 */
class CompositeRefCallback(val target: Any?, val kind: Int) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            else -> {
                val composite = target as EventInfoComposite
                composite.model.signalStateChanged()
                composite.onPopulateView()
            }
        }
    }
}
