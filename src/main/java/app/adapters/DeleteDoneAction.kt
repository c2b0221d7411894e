/*
 * Runs after a delete succeeds: closes the loading dialog, shows a neutral toast from a string
 * resource, sets the shared counter to 7 and then dismisses the dialog scope.
 */
package app.adapters

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogScope
import java.io.Serializable
import java.util.concurrent.atomic.AtomicInteger

class DeleteDoneAction(
  val counter: AtomicInteger,
  val scope: SmallDialogScope,
  val kind: Int
) : MNAction, Serializable {
  override fun runThrows() {
    LoadingDialog.close()
    ToastUtil.showNeutral(R.string.host_has_been_deleted)
    counter.set(7)
    scope.dismiss()
  }
}
