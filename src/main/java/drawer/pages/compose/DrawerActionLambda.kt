/*
 * A callable object that runs one drawer action chosen by the integer code it was built with.
 * Codes 1 and 13 launch jobs in the view model's scope. Codes 3, 7, 18 and 24 rewrite the
 * side-effect state. Codes 5 and 6 issue navigation commands. Callbacks built here are new
 * instances of this class with other codes: 18 clears the side effect, while 10, 16 and 17 fall
 * through to the completion report.
 */
package drawer.pages.compose

import androidx.lifecycle.viewModelScope
import app.dispatch3.ActionDispatcher
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.navigation.commands.NavigateToNetworkSettings
import com.syrino.android.app.navigation.commands.NavigateToPersonalSettings
import com.syrino.android.features.drawer.pages.NavigationDrawerViewModel
import com.syrino.android.features.drawer.pages.SideEffect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Drawer callback; [action] selects what is done on [viewModel].
class DrawerActionLambda(
    val viewModel: NavigationDrawerViewModel,
    val action: Int
) : () -> Unit {
    override fun invoke(): Unit {
        // Any code not listed below lands in the else branch, including 10, 16 and 17, which the
        // callbacks built here use.
        when (action) {
            1 -> {
                // viewModelScope is cancelled when the view model is cleared, so the job does not
                // outlive the drawer's view model.
                viewModel.viewModelScope.launch(block = NavigationDrawerSyncJob(viewModel, null))
            }
            3 -> {
                // The dialog's callback carries code 18, so invoking it clears the side effect.
                val dialog = SideEffect.ShowNetworkDetailsDialog(DrawerActionLambda(viewModel, 18))
                viewModel.sideEffect.update {
                    // The published side effect is the drawer close, not the dialog, so the dialog
                    // reaches the screen only through the ActionDispatcher wrapper.
                    SideEffect.CloseTheDrawer(ActionDispatcher(dialog, viewModel, 18))
                }
                val objectType = ObjectType.MEMBER_FUNNEL
            }
            5 -> {
                // The success callback uses code 17, which ends in onActionComplete.
                viewModel.navigate(
                    NavigateToNetworkSettings(
                        onSuccess = DrawerActionLambda(viewModel, 17)
                    )
                )
                val objectType = ObjectType.MEMBER_FUNNEL
            }
            6 -> {
                viewModel.navigate(
                    NavigateToPersonalSettings(DrawerActionLambda(viewModel, 16))
                )
                val objectType = ObjectType.MEMBER_FUNNEL
            }
            7 -> {
                viewModel.sideEffect.update {
                    // The callback uses code 10, which ends in onActionComplete.
                    SideEffect.GoLiveNetwork(DrawerActionLambda(viewModel, 10))
                }
                val objectType = ObjectType.MEMBER_FUNNEL
            }
            13 -> {
                viewModel.viewModelScope.launch(block = NavigationDrawerRefreshJob(viewModel, null))
            }
            // Codes 18 and 24 both leave the side effect null; 18 goes through update, while 24
            // assigns the value directly.
            18 -> viewModel.sideEffect.update { null }
            24 -> viewModel.sideEffect.value = null
            else -> NavigationDrawerViewModel.onActionComplete(viewModel)
        }
    }
}
