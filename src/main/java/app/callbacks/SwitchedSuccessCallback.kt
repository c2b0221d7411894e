package app.callbacks

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.onboarding.external.screens.ExternalSSOAuthFragmentModel
import timber.log.Timber
import java.io.Serializable

/**
 * The single sign-on went through (kind 1): the sign-in button is ready again and the member
 * enters the network.
 */
class SwitchedSuccessCallback(val model: ExternalSSOAuthFragmentModel, val kind: Int) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            else -> {
                Timber.d("SSO Sign In Successful")
                model.signInButtonModel.markIdle()
                model.enterNetwork()
            }
        }
    }
}
