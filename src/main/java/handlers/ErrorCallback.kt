package handlers

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil

import java.io.Serializable

import timber.log.Timber

/**
 * Failure of opening a search result (kind 18: a comment's parent post): the error is logged and
 * shown.
 */
class ErrorCallback(private val kind: Int) : MNConsumer<CommandError>, Serializable {
    override fun acceptThrows(value: CommandError) {
        when (kind) {
            else -> {
                Timber.w("Could not open the search result: %s", value.message)
                DialogUtil.showError(value)
            }
        }
    }
}
