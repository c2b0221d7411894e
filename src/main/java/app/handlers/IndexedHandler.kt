package app.handlers

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil

/**
 * Error callback chosen by [kind]; kind 4 reports a failed commit of the user's settings.
 */
class IndexedHandler(val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(t: CommandError) {
        when (kind) {
            4 -> DialogUtil.showError(t)
            else -> DialogUtil.showError(t)
        }
    }
}
