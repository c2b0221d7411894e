package navigationcallbacks

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import timber.log.Timber

/**
 * The error handler of a navigation command (kind 15: opening the space of a checklist item):
 * shows the error that kept the screen from opening.
 */
class NavigationCallback(private val kind: Int) : MNConsumer<CommandError>, Serializable {
    override fun acceptThrows(t: CommandError) {
        when (kind) {
            15 -> {
                Timber.w("Failed to open the checklist item's space: ${t.message}")
                DialogUtil.showError(t)
            }
            else -> DialogUtil.showError(t)
        }
    }
}
