/*
 * Renders an automation's trigger data as a small Compose dialog. The view model comes from the
 * viewModels delegate with a factory from DispatchLambda, and it holds the
 * AutomationDialogTriggeredData. Body hands that data and the dialog scope to DialogContent.
 * DialogContent fills the title, the subtitle and one action whose click handler is a
 * ConfirmedAction built from the data, a loading state and the scope.
 */
package com.syrino.android.features.automations.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import app.callbacks.onboarding.DispatchLambda
import app.dispatch2.ConfirmedAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.automations.data.AutomationDialogTriggeredData
import com.syrino.android.features.automations.viewmodels.AutomationOnScreenViewModel
import com.syrino.android.ui.dialogs.compose.BaseSmallDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogScope

/**
 * The dialog a host's automation shows on a screen: a title, a text and a button that follows the
 * automation's link (the dialog closes once the link was followed).
 */
class AutomationOnScreenDialog : BaseSmallDialog<AutomationOnScreenViewModel>()
{
    override val viewModel: AutomationOnScreenViewModel by viewModels { DispatchLambda(this, 3).invoke() as AutomationOnScreenViewModel.Factory }

    @Composable
    override fun SmallDialogScope.Body()
    {
        // Passes the receiver scope on explicitly, since DialogContent is a plain member function
        // rather than a SmallDialogScope extension.
        DialogContent(this, viewModel.triggerData)
    }

    @Composable
    fun DialogContent(scope: SmallDialogScope, triggerData: AutomationDialogTriggeredData)
    {
        // The loading flag is remembered across recompositions and shared with the click action
        // through ConfirmedAction.
        val isLoading = remember { mutableStateOf<Boolean?>(false) }
        // The server strings are wrapped with MNString.fromString as they are, so an empty title
        // or body is passed on empty.
        scope.Title(MNString.fromString(triggerData.title))
        scope.Subtitle(MNString.fromString(triggerData.body))
        scope.GutterActions(
            actionText = MNString.fromString(triggerData.buttonText),
            onActionClick = ConfirmedAction(triggerData, isLoading, 4, scope)
        )
    }

}
