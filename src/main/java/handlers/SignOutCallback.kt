package handlers

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

/**
 * Error of a request started from a button; [kind] 12 returns the button to idle and shows the
 * error.
 */
class SignOutCallback(val button: Any?, val kind: Int) : MNConsumer<CommandError>, Serializable {

    override fun acceptThrows(error: CommandError) {
        when (kind) {
            12 -> {
                (button as ButtonModel).markIdle()
                DialogUtil.showError(error)
            }
            else -> DialogUtil.showError(error)
        }
    }
}
