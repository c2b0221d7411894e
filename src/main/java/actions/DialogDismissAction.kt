package actions

import com.syrino.android.app.callbacks.MNAction
import timber.log.Timber
import java.io.Serializable

/**
 * Action run once a request it was handed to has finished; [kind] selects what follows.
 */
class DialogDismissAction(val kind: Int) : MNAction, Serializable {

    override fun runThrows() {
        when (kind) {
            // The device's push token was accepted by the server.
            6 -> Timber.d("FCM Installation updated")
            else -> Timber.d("Action $kind done")
        }
    }
}
