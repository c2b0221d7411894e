package app.consumers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.LegacyButtonComponent

import java.io.Serializable

/**
 * Runs when the work started from a busy button is done (kind 0: an event card's button, [target]
 * its component): the button goes idle again.
 */
class ButtonBusyAction(val target: Any?, val kind: Int) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            else -> (target as LegacyButtonComponent).model.markIdle()
        }
    }
}
