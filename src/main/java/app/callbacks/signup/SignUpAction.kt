package app.callbacks.signup

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import timber.log.Timber
import java.io.Serializable

/**
 * What follows a successful sign-up on [model]'s screen: onboarding moves on to its next screen.
 * [kind] names the screen's flow.
 */
class SignUpAction(
    private val model: BaseExternalOnboardingComponentFragmentModel,
    private val kind: Int
) : MNAction, Serializable
{
    override fun runThrows()
    {
        Timber.d("Sign up complete (%d)", kind)
        model.goForward()
    }
}
