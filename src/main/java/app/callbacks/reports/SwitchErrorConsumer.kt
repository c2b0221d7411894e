package app.callbacks.reports

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.onboarding.external.screens.ExternalNonpaidPlanBuyFragmentModel
import com.syrino.android.ui.fragments.MBFragment
import timber.log.Timber
import java.io.Serializable

/**
 * Failure of the request made to recover from an earlier [error]; [kind] 4 (the network could not
 * be fetched again after a purchase of a stale plan) reports the purchase's own error on the plan
 * screen.
 */
class SwitchErrorConsumer(
    private val kind: Int,
    private val model: ExternalNonpaidPlanBuyFragmentModel,
    private val error: CommandError,
    private val fragment: MBFragment,
    private val action: MNAction
) : MNConsumer<CommandError>, Serializable
{
    override fun acceptThrows(t: CommandError)
    {
        when (kind)
        {
            4 -> {
                Timber.w("Network refresh failed: %s", t.message)
                model.handleBuyError(error, fragment, action)
            }
        }
    }
}
