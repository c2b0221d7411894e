package app.consumers

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import timber.log.Timber

/**
 * Error handler, chosen by [kind], of a request about an event: the error is shown.
 */
class DispatchConsumer(val kind: Int) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(t: Any?) {
        val error = t as CommandError
        when (kind) {
            // Answering the event failed.
            1 -> Timber.w("RSVP failed: %s", error.message)
            // Deleting the event failed: the loading dialog shown for it closes.
            29 -> {
                Timber.w("Deleting the event failed: %s", error.message)
                LoadingDialog.close()
            }
            else -> Timber.w(error)
        }
        DialogUtil.showError(error)
    }
}
