package app.callbacks.signup

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragmentModel
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber
import java.io.Serializable

/**
 * Outcome of a sign-up screen's request: on success (the new member joined the network directly,
 * [kind] 1) onboarding moves on; on failure the screen's buttons are released and the error shown.
 */
class SignUpConsumer(
    private val model: ExternalSignUpFragmentModel,
    private val kind: Int
) : MNAction, MNConsumer<CommandError>, Serializable
{
    override fun runThrows()
    {
        Timber.d("Joined the Network after sign up")
        model.goForward()
    }

    override fun acceptThrows(t: CommandError)
    {
        Timber.w("Sign up step %d failed: %s", kind, t.message)
        model.footerModel?.markNextButtonReady()
        model.createAccountButtonModel.markIdle()
        DialogUtil.showError(t)
    }
}
