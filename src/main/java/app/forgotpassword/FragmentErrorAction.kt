package app.forgotpassword

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.onboarding.external.BaseExternalOnboardingComponentFragment
import java.io.Serializable

/**
 * Runs when the error dialog of an onboarding screen is dismissed; [kind] 1 (the password reset
 * could not be sent) takes the member back to the screen before.
 */
class FragmentErrorAction(private val fragment: BaseExternalOnboardingComponentFragment<*>, private val kind: Int) :
    MNAction, Serializable
{
    override fun runThrows()
    {
        when (kind)
        {
            1 -> fragment.viewModel.goBack()
        }
    }
}
