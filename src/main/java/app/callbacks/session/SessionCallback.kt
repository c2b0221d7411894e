package app.callbacks.session

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import timber.log.Timber
import java.io.Serializable

/**
 * Success of a change an onboarding screen saved for the member; [kind] 29 (the shared location
 * was stored) moves onboarding on to the next screen.
 */
class SessionCallback(
    private val model: BaseExternalOnboardingComponentFragmentModel,
    private val kind: Int
) : MNAction, Serializable
{
    override fun runThrows()
    {
        when (kind)
        {
            29 -> {
                Timber.d("User location saved")
                model.goForward()
            }
        }
    }
}
