/*
 * Sends a PopToNetworkRoot command on the given expired-subscription popup's navigation bus;
 * popToRoot is a suspend function, so it must be called from a coroutine.
 */
package app.ui.common

import com.syrino.android.app.navigation.commands.PopToNetworkRoot
import com.syrino.android.extensions.navigationBus
import com.syrino.android.features.payments.screens.ExpiredSubscriptionPopup

class PopToRootLambda(private val popup : ExpiredSubscriptionPopup) {
    suspend fun popToRoot() {
        popup.navigationBus.send(PopToNetworkRoot())
    }
}
