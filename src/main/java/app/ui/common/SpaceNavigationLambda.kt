/*
 * Builds a NavigateToSpace command for the popup's space and sends it, using ResultHandler case 2
 * so that a navigation failure is shown as an error dialog.
 */
package app.ui.common

import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.features.payments.screens.ExpiredSubscriptionPopup
import com.syrino.android.utils.sendNavigationCommand

class SpaceNavigationLambda(private val popup : ExpiredSubscriptionPopup) {
    fun navigate() {
        // Errors while navigating are shown in a dialog
        val command = NavigateToSpace(popup.getSpace().id, onError = ResultHandler(2))
        sendNavigationCommand(command)
    }
}
