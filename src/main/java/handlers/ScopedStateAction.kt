package handlers

import androidx.compose.runtime.MutableState
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.dialogs.compose.SmallDialogScope
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber

/**
 * Callback of a small dialog's request, chosen by [kind], run against the dialog [scope] and its
 * [loading] flag.
 */
class ScopedStateAction(
    val scope: SmallDialogScope,
    val loading: MutableState<Boolean?>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // The request failed: the dialog stays open with its loading flag cleared, and the
            // error is shown over it.
            6 -> {
                val error = value as CommandError
                Timber.w("Dialog request failed: %s", error.message)
                loading.value = false
                DialogUtil.showError(error)
            }
            // Any other kind only clears the loading flag and closes the dialog.
            else -> {
                loading.value = false
                scope.dismiss()
            }
        }
    }
}
