package com.syrino.android.features.mfa.viewmodels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.consumers.SwitchingConsumer
import com.syrino.android.app.managers.App
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.fragments.compose.BaseComposeFragmentModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The screen telling the member the network requires two-step verification; its only way out is
 * signing out, and its button shows a spinner meanwhile.
 */
class MFASetupRequiredFragmentModel : BaseComposeFragmentModel<MFASetupRequiredFragmentModel>() {
    var isSignOutButtonLoading by mutableStateOf(false)

    /**
     * Signs the member out; once signed out, [onSignedOut] runs (the flag goes back either way).
     */
    fun onSignOutClicked(scope: CoroutineScope, onSignedOut: () -> Any) {
        isSignOutButtonLoading = true
        scope.launch { App.signOut(MBApplication.getMainActivity(), SwitchingConsumer(this@MFASetupRequiredFragmentModel, onSignedOut, 12)) }
    }
}
