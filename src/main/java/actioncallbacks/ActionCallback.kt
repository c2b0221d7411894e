package actioncallbacks

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

/**
 * Runs [action] when a request ends: kind 1 (success after a dark loading dialog) closes the
 * dialog first; kind 20 (the request's error) shows the error first.
 */
class ActionCallback(private val kind: Int, private val action: MNAction) : MNAction, MNConsumer<Any?>, Serializable {
    override fun runThrows() = acceptThrows(null)

    override fun acceptThrows(t: Any?) {
        when (kind) {
            1 -> {
                LoadingDialog.close()
                action.run()
            }
            20 -> {
                if (t is CommandError) DialogUtil.showError(t)
                action.run()
            }
            else -> action.run()
        }
    }
}
