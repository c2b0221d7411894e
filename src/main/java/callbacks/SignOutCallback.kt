package callbacks

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber
import java.io.Serializable

/**
 * Error handler of a request started from [button]; [kind] tells which request failed. The button
 * goes back to idle and the error is shown.
 */
class SignOutCallback(
    val button: ButtonModel,
    val kind: Int,
) : MNConsumer<CommandError>, Serializable {
    override fun acceptThrows(t: CommandError) {
        when (kind) {
            // Removing the profile photo failed.
            11 -> {
                Timber.w("Could not remove the profile photo: %s", t.message)
                button.markIdle()
                DialogUtil.showError(t)
            }
            else -> {
                button.markIdle()
                DialogUtil.showError(t)
            }
        }
    }
}
