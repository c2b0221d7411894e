package mfa

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.settings.viewmodels.MFASettingsFragmentModel
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.compose.SmallDialogScope
import com.syrino.android.ui.utils.DialogUtil
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import timber.log.Timber

/**
 * Coroutine body that resets the member's two-step verification, confirmed in the dialog [scope]
 * of the settings [model]: the dialog closes once it is reset; a failure is shown over it. The
 * confirm button stops spinning either way. [continuation] is unused.
 */
class MfaResetJob(
    val model: MFASettingsFragmentModel,
    val scope: SmallDialogScope,
    val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        NetworkPresenter.resetMfa(scope.dialog, MNAction {
            Timber.d("Two-step verification reset")
            model.setMFAResetConfirmationButtonLoading(false)
            scope.dismiss()
            ToastUtil.showSuccess(R.string.g3_mfa_reset_done)
        }, MNConsumer { error ->
            Timber.w("Could not reset two-step verification: %s", error.message)
            model.setMFAResetConfirmationButtonLoading(false)
            DialogUtil.showError(error)
        })
    }
}
