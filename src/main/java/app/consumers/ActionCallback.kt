package app.consumers

import com.syrino.android.app.callbacks.MNAction
import java.io.Serializable
import timber.log.Timber

/**
 * Success handler, chosen by [kind], of a request; [action] runs once it is handled.
 */
class ActionCallback(
    val kind: Int,
    val action: MNAction,
) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            // The member is off the blocked list.
            1 -> Timber.d("Member unblocked")
        }
        action.run()
    }
}
