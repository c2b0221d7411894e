/*
 * Maps a case number, fixed at construction, to a reaction to a callback result. Most cases cast
 * the result to a CommandError and show it in a dialog or toast, and some close the loading dialog
 * first. Two cases open the help page, one logs a Boolean, one passes a String to UrlUtil, and
 * several discard the result.
 */
package app.ui.common

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.network.CommandError
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import timber.log.Timber

class ResultHandler(val caseId : Int) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(result: Any?) {
        // Each case casts the result to the type it expects; a mismatched result throws
        // ClassCastException instead of being skipped.
        when(caseId) {
            0 -> { DialogUtil.showError(result as CommandError) }
            // Cases 1 and 3 ignore the result and open the configured help page link.
            1 -> { AppUtil.launchBrowser(AppConfig.getHelpPageLink()) }
            2 -> { DialogUtil.showError(result as CommandError) }
            3 -> { AppUtil.launchBrowser(AppConfig.getHelpPageLink()) }
            // The cast is to a nullable Boolean, so a null result is logged instead of throwing.
            4 -> { Timber.d("Handle URL Success: %s", result as Boolean?) }
            5 -> {  }
            6 -> { DialogUtil.showError(result as CommandError) }
            7 -> {
                // Cases 7, 9, 15 and 16 close the loading dialog before showing the error dialog;
                // case 10 does the same but reports through a toast.
                LoadingDialog.close()
                DialogUtil.showError(result as CommandError)
            }
            8 -> { DialogUtil.showError(result as CommandError) }
            9 -> {
                LoadingDialog.close()
                DialogUtil.showError(result as CommandError)
            }
            10 -> {
                LoadingDialog.close()
                ToastUtil.showError(result as CommandError)
            }
            11 -> { DialogUtil.showError(result as CommandError) }
            12 -> {  }
            13 -> { DialogUtil.showError(result as CommandError) }
            14 -> { DialogUtil.showError(result as CommandError) }
            15 -> {
                LoadingDialog.close()
                DialogUtil.showError(result as CommandError)
            }
            16 -> {
                LoadingDialog.close()
                DialogUtil.showError(result as CommandError)
            }
            17 -> { UrlUtil.handleUrl(result as String) }
            18 -> { DialogUtil.showError(result as CommandError) }
            19 -> {  }
            20 -> { DialogUtil.showError(result as CommandError) }
            // Cases 5, 12, 19 and 21 to 25 discard the result; any id outside 0 to 25 falls
            // through to a toast of the CommandError.
            21 -> {  }
            22 -> {  }
            23 -> {  }
            24 -> {  }
            25 -> {  }
            else -> { ToastUtil.showError(result as CommandError) }
        }
    }
}
