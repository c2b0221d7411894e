package app.consumers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.LinkModel

import java.io.Serializable

/**
 * Success of work started from a link marked busy, selected by [kind]: 0 an event's link action
 * finished; the link goes idle again.
 */
class LinkSuccessHandler(val model: LinkModel, val kind: Int) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            else -> model.markIdle()
        }
    }
}
