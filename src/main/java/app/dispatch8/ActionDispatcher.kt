package app.dispatch8

import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.features.flexspaces.data.FlexSpaceMicroWithRoleData
import com.syrino.android.features.web3.components.WalletsListComposite
import com.syrino.android.features.web3.models.json.body.CreateWalletBody
import com.syrino.android.utils.sendNavigationCommand

import java.io.Serializable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click and UI-thread actions. Kind 9: a space chip on a profile was tapped ([first] the screen's
 * coroutine scope, [second] the space); the space opens. Kind 12: a wallet's signed message came
 * back ([first] the wallets list, [second] the body to send); the list creates the wallet.
 */
class ActionDispatcher(val first: Any?, val second: Any?, val kind: Int) : () -> Unit, Serializable {
    override fun invoke() {
        when (kind) {
            9 -> {
                val space = second as FlexSpaceMicroWithRoleData
                (first as CoroutineScope).launch { NavigateToSpace(space.id).sendNavigationCommand() }
            }
            else -> (first as WalletsListComposite).createWallet(second as CreateWalletBody)
        }
    }
}
