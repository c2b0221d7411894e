package com.syrino.android.features.onboarding.external.screens.authentication.social.linkedin

import android.content.Intent
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.constants.ErrorCode
import com.syrino.android.ui.dialogs.MBDialog
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber

/**
 * LinkedIn's own sign-in page, shown over onboarding; whoever shows it learns from its return
 * intent whether the sign-in went through ("result_success") and, if so, the access token
 * ("result_token") and when it expires ("result_expires").
 */
class ExternalLinkedInDialog : MBDialog() {

    companion object {
        /**
         * The sign-in in [dialog] failed: the dialog closes reporting no success, and the error is
         * shown unless the member backed out.
         */
        @JvmStatic
        fun handleAuthError(dialog: ExternalLinkedInDialog, error: CommandError) {
            Timber.w("LinkedIn sign-in failed: %s", error.message)
            dialog.returnIntent = Intent().putExtra("result_success", false)
            dialog.dismiss()
            if (!error.isCode(ErrorCode.CANCELED_OPERATION)) DialogUtil.showError(error)
        }
    }
}
