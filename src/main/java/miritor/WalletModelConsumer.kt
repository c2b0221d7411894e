/*
 * Forwards two onboarding callbacks to the select-wallet model, picked by mode: 0, fed a footer
 * model, moves the flow forward, and any other mode, fed a signed-in-as header model, starts the
 * account-management strategy. Only the cast checks the input's type; its contents are not read.
 * Because the class implements Serializable, serializing an instance also requires the captured
 * model to be serializable.
 */
package miritor

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.component.ExternalSignedInAsModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.web3.screens.ExternalSelectWalletFragment

import java.io.Serializable

class WalletModelConsumer(
        val model: ExternalSelectWalletFragment.Model,
        val mode: Int
) : MNConsumer<Any>, Serializable {
    override fun acceptThrows(input: Any) {
        when (mode) {
            0 -> {
                val footerModel = input as ExternalOnboardingFooterModel
                model.goForward()
            }
            else -> {
                val headerModel = input as ExternalSignedInAsModel
                model.beginStrategy(ExternalOnboardingStrategy.ACCOUNT_MANAGEMENT)
            }
        }
    }
}
