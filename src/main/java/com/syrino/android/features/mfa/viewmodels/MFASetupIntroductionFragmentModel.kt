package com.syrino.android.features.mfa.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syrino.android.features.mfa.data.MFASetupPayload
import com.syrino.android.ui.fragments.compose.BaseComposeFragmentModel

/**
 * The first screen of the two-step verification setup; it keeps the [payload] the setup was
 * opened with.
 */
class MFASetupIntroductionFragmentModel(val payload: MFASetupPayload) : BaseComposeFragmentModel<MFASetupIntroductionFragmentModel>() {

    /** Builds the model with the payload from the screen's arguments. */
    class Factory(private val payload: MFASetupPayload) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MFASetupIntroductionFragmentModel(payload) as T
    }
}
