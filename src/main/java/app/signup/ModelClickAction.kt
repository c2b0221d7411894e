package app.signup

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signup.SignUpAction
import java.io.Serializable

/**
 * Runs once the sign-up form was checked and kept; [kind] 0 makes the account with the email and
 * password of the form.
 */
class ModelClickAction(private val model: ExternalSignUpFragmentModel, private val kind: Int) : MNAction, Serializable
{
    override fun runThrows()
    {
        when (kind)
        {
            0 -> model.signUp(SignUpAction.SIGN_UP_EMAIL)
        }
    }
}
