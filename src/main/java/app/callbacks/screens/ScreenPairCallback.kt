package app.callbacks.screens

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragmentModel
import timber.log.Timber
import java.io.Serializable

/**
 * Failure of a request made for a sign-up screen, handed to the screen's [failure] handler;
 * [kind] 9 is the membership status that could not be created after the account was.
 */
class ScreenPairCallback(
    private val model: ExternalSignUpFragmentModel,
    private val failure: MNConsumer<CommandError>,
    private val kind: Int
) : MNConsumer<CommandError>, Serializable
{
    override fun acceptThrows(t: CommandError)
    {
        when (kind)
        {
            9 -> {
                Timber.d("Sign Up Failed. Error creating MembershipStatus...")
                model.createAccountButtonModel.markEnabled(true)
                failure.accept(t)
            }
        }
    }
}
