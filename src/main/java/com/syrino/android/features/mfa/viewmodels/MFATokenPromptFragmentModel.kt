package com.syrino.android.features.mfa.viewmodels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.syrino.android.ui.fragments.compose.BaseComposeFragmentModel

/**
 * The screen asking for the code of the authenticator app; its continue button shows a spinner
 * while the code is checked.
 */
class MFATokenPromptFragmentModel : BaseComposeFragmentModel<MFATokenPromptFragmentModel>() {
    var isContinueButtonLoading by mutableStateOf(false)
}
