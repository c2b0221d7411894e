/*
 * Reacts to the result of a call for several callers, with kind choosing the reaction: error
 * toasts, log lines, an invite screen or opening the drawer. Kinds 0 and 1 both close the loading
 * dialog before showing the error as a toast.
 */
package app.adapters

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.invite.screens.InviteFragment
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import timber.log.Timber

class ResultConsumer(
  val kind: Int
) : MNConsumer<Any?>, Serializable {
  override fun acceptThrows(result: Any?) {
    if(kind == 0) {
      // Error kinds require a CommandError; any other result throws ClassCastException on the
      // cast.
      val error = result as CommandError
      LoadingDialog.close()
      ToastUtil.showError(error)
    }else if(kind == 1){
      val error: CommandError = result as CommandError
      LoadingDialog.close()
      ToastUtil.showError(error)
    }else if(kind == 2){
      // Kind 2 ignores the result and opens an invite for the current network's id.
      InviteFragment.createForSpace(Network.current().id).show()
    }else if(kind == 5 || kind == 11 || kind == 13){
      Timber.d("Send Event Log Success")
    }else if(kind == 6 || kind == 12 || kind == 14){
      val error = result as CommandError
      Timber.e("Send Event Log Failed: ${error.message}")
    }else if(kind == 7){
      val error = result as CommandError
      Timber.e("Failed to commit the user changes: ${error.message}")
      // Kind 7 logs the error and shows the boost error dialog before it closes the loading
      // dialog.
      DialogUtil.showBoostContextualError(error)
      LoadingDialog.close()
    }else if(kind == 8 || kind == 10){
      val error = result as CommandError
      Timber.e("Send Card Impressions Failed: ${error.message}")
    }else if(kind == 9){
      val error = result as CommandError
      Timber.e("Send Advertisement Click Failed: ${error.message}")
    }else if(kind == 23){
      Timber.d("Opening Drawer...")
      // Kind 23 ignores the result and only opens the main activity's drawer.
      MBApplication.getMainActivity().openDrawer(true)
    }
    // The remaining handlers accept their value and do nothing.
  }
}
