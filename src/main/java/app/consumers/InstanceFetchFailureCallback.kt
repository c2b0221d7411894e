package app.consumers

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil

import java.io.Serializable

import timber.log.Timber

/**
 * Failure of fetching another instance of a recurring event for an event card (kind 2, [target]
 * the card's composite): the loading dialog closes and the error is shown; the card keeps the
 * instance it showed.
 */
class InstanceFetchFailureCallback(val target: Any?, val kind: Int) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(value: Any?) {
        val error = value as CommandError
        when (kind) {
            else -> {
                Timber.w("Could not fetch the event instance: %s", error.message)
                LoadingDialog.close()
                DialogUtil.showError(error)
            }
        }
    }
}
