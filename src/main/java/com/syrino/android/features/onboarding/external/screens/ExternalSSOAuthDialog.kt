package com.syrino.android.features.onboarding.external.screens

import android.content.Intent
import com.syrino.android.ui.dialogs.MBDialog

/**
 * The network's own sign-in (single sign-on), shown over onboarding; whoever shows it learns from
 * its return intent whether the sign-in went through.
 */
class ExternalSSOAuthDialog : MBDialog() {

    /** The sign-in went through: the dialog closes and reports success. */
    fun finishAuth() {
        setReturnIntent(Intent().putExtra(RESULT_SUCCESS, true))
        dismiss()
    }

    companion object {
        const val RESULT_SUCCESS = "result_success"
    }
}
