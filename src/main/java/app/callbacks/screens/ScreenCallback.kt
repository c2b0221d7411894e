package app.callbacks.screens

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber
import java.io.Serializable

/**
 * Failure of a change an onboarding screen saved for the member; [kind] 1 (the shared location)
 * shows the error and leaves the member on the screen to try again.
 */
class ScreenCallback(
    private val model: BaseExternalOnboardingComponentFragmentModel,
    private val kind: Int
) : MNConsumer<CommandError>, Serializable
{
    override fun acceptThrows(t: CommandError)
    {
        when (kind)
        {
            1 -> {
                Timber.w("Saving the location of %s failed: %s", model.screen, t.message)
                DialogUtil.showError(t)
            }
        }
    }
}
