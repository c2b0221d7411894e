package app.consumers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import timber.log.Timber

/**
 * Error handler, chosen by [kind], of a request; the error is shown and [action] runs once it is
 * dismissed.
 */
class ActionRelay(
    val kind: Int,
    val action: MNAction,
) : MNConsumer<CommandError>, Serializable {
    override fun acceptThrows(t: CommandError) {
        when (kind) {
            // Fetching an event's pass failed.
            0 -> Timber.w("Could not fetch the event pass: %s", t.message)
            else -> Timber.w(t)
        }
        DialogUtil.showError(t, action)
    }
}
