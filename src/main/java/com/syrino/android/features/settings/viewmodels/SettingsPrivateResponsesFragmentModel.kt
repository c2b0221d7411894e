package com.syrino.android.features.settings.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syrino.android.ui.fragments.compose.BaseComposeFragmentModel

/**
 * The settings of the member's answers to private chat requests: whether they are still loading
 * and whether a change is being saved.
 */
class SettingsPrivateResponsesFragmentModel : BaseComposeFragmentModel<SettingsPrivateResponsesFragmentModel>() {
    val loadingState: MutableState<Boolean> = mutableStateOf(false)
    val saving: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Makes the model for the screen's view model store.
     */
    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SettingsPrivateResponsesFragmentModel() as T
    }
}
