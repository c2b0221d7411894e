package app.consumers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.ui.components.LinkModel

import java.io.Serializable

/**
 * Success of fetching another occurrence of a recurring event from the link [model] of [composite]:
 * kind 0 the previous one, 1 the next one. The link goes idle and the composite shows the
 * occurrence loaded.
 */
class InstanceFetchSuccessHandler(val model: LinkModel, val composite: EventInfoComposite, val kind: Int) :
    MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            else -> {
                model.markIdle()
                composite.model.signalStateChanged()
                composite.onPopulateView()
            }
        }
    }
}
