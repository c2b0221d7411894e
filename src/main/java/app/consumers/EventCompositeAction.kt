/*
 * Runs one of three card steps when the action fires, chosen by caseIndex: the loaded-window
 * callback, a card refresh that then closes the loading dialog, or the card's main action.
 */
package app.consumers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.feed.components.events.EventComposite
import com.syrino.android.ui.dialogs.LoadingDialog
import java.io.Serializable

/**
 * Action bound to an [EventComposite]; the work performed is chosen by [caseIndex].
 */
class EventCompositeAction(private val composite: EventComposite, private val caseIndex: Int) : MNAction, Serializable {
    override fun runThrows() {
        when (caseIndex) {
            // When the callback is null, case 0 does nothing.
            0 -> composite.model.onWebViewWindowLoaded?.run()
            1 -> {
                composite.model.cardModel.notifyChange()
                LoadingDialog.close()
            }
            else -> composite.performAction()
        }
    }
}
