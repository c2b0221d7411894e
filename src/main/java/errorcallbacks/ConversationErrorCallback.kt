package errorcallbacks

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import timber.log.Timber

/**
 * Error callbacks of the conversation screens, selected by [kind]: 26 is a conversation that could
 * not be loaded.
 */
class ConversationErrorCallback(private val kind: Int) : MNConsumer<CommandError>, Serializable {
    override fun acceptThrows(t: CommandError) {
        when (kind) {
            26 -> {
                Timber.w("Could not load conversation: ${t.message}")
                DialogUtil.showError(t)
            }
            else -> DialogUtil.showError(t)
        }
    }
}
