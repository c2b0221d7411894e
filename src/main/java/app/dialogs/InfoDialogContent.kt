package app.dialogs

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.dialogs.LoadingDialog

import java.io.Serializable

/**
 * Completion of a bundle bought or cancelled from an info dialog (kind 0), run once the app has
 * loaded the network, the member and the content again: the busy dialog closes.
 */
class InfoDialogContent(val kind: Int) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            else -> LoadingDialog.close()
        }
    }
}
