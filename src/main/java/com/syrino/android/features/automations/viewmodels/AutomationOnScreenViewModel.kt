/*
 * Holds the trigger data of an automation's on-screen dialog for the dialog's lifetime; its
 * Factory is how that data reaches the view model.
 */
package com.syrino.android.features.automations.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syrino.android.features.automations.data.AutomationDialogTriggeredData
import com.syrino.android.ui.dialogs.compose.SmallDialogModel

/**
 * The state of an automation's on-screen dialog: the [triggerData] it shows.
 */
class AutomationOnScreenViewModel(val triggerData: AutomationDialogTriggeredData) : SmallDialogModel()
{
    /**
     * Passes triggerData into the view model, since the provider's default creation has no way to
     * supply it.
     */
    class Factory(private val triggerData: AutomationDialogTriggeredData) : ViewModelProvider.Factory
    {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = AutomationOnScreenViewModel(triggerData) as T
    }
}
