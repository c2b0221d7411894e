package com.syrino.android.features.mfa.viewmodels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.syrino.android.ui.fragments.compose.BaseComposeFragmentModel

/**
 * The screen that hands the authenticator secret to an authenticator app; its button shows a
 * spinner while the setup is sent.
 */
class MFASetupKeyFragmentModel : BaseComposeFragmentModel<MFASetupKeyFragmentModel>() {
    var isAuthenticatorAppButtonLoading by mutableStateOf(false)
}
