package com.syrino.android.features.settings.viewmodels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.dialogs.compose.SmallDialog
import com.syrino.android.ui.fragments.compose.BaseComposeFragmentModel
import kotlinx.coroutines.launch
import mfa.MfaResetJob

/**
 * The member's two-step verification settings: resetting it asks for a confirmation first, and the
 * confirm button shows a spinner while the reset runs.
 */
class MFASettingsFragmentModel : BaseComposeFragmentModel<MFASettingsFragmentModel>() {
    var isMFAResetConfirmationButtonLoading by mutableStateOf(false)
        @JvmName("assignIsMFAResetConfirmationButtonLoading") private set

    fun setMFAResetConfirmationButtonLoading(loading: Boolean) {
        isMFAResetConfirmationButtonLoading = loading
    }

    /**
     * Asks the member to confirm; on confirmation the reset runs in this model's scope.
     */
    fun onResetMFA() {
        SmallDialog(content = {
            Title(MNString.fromStringRes(R.string.g7_mfa_reset_title))
            Subtitle(MNString.fromStringRes(R.string.g7_mfa_reset_message))
            GutterActions(
                actionText = MNString.fromStringRes(R.string.global_modal_action_cancel),
                onActionClick = {},
                secondActionText = MNString.fromStringRes(R.string.g7_mfa_reset_confirm),
                onSecondActionClick = {
                    setMFAResetConfirmationButtonLoading(true)
                    viewModelScope.launch(block = MfaResetJob(this@MFASettingsFragmentModel, this, null))
                }
            )
        }).show()
    }
}
