/*
 * Serves two callbacks of the wallet selection screen, picked by mode: any mode other than 0
 * stores the chosen wallet and enables the confirm button, while mode 0 handles that button's
 * click and opens the confirmation screen. The click only proceeds after a wallet has been stored
 * on the fragment, so selection must come first.
 */
package miritor

import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.features.web3.screens.LegacyInternalSelectWalletFragment
import com.syrino.android.features.web3.screens.LegacyInternalWalletConfirmationFragment

import java.io.Serializable

class WalletFragmentConsumer(
        val fragment: LegacyInternalSelectWalletFragment,
        val mode: Int
) : MNConsumer<Any>, Serializable {
    override fun acceptThrows(input: Any) {
        when (mode) {
            0 -> {
                val model = input as ButtonModel
                // The analytics event is sent before the wallet check, so it is logged even when
                // no wallet is selected yet.
                LegacyAnalytics.sendEvent("clicked member_funnel", "click", "member_funnel", "bundle_buy_crypto_wallet_form_internal_go_to_confirmation_screen")
                // With no wallet chosen the click does nothing more.
                val wallet = fragment.wallet ?: return

                // The fragment's lazy plan, bundle and consumer values are resolved at this point
                // and handed to the confirmation screen together with the wallet.
                LegacyInternalWalletConfirmationFragment.create(
                        fragment.planLazy.value,
                        fragment.bundleLazy.value,
                        wallet,
                        fragment.consumerLazy.value
                ).show()
            }
            else -> {
                val wallet = input as Wallet
                fragment.wallet = wallet

                // Enabling happens only once a wallet exists, so the confirm button stays disabled
                // until a selection arrives.
                fragment.confirmButton.model.apply {
                    markEnabled()
                    markDirty()
                }
            }
        }
    }
}
