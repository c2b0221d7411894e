package app.callbacks.screens

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.json.space.NetworkData
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import timber.log.Timber
import java.io.Serializable

/**
 * Success of a request made for a screen; [kind] picks what follows: 1 (the network was fetched
 * again after a plan went stale) sends onboarding to the membership status, 22 hands the read
 * contacts on to [target].
 */
class ScreenConsumer(private val target: Any?, private val kind: Int) : MNConsumer<Any?>, Serializable
{
    @Suppress("UNCHECKED_CAST")
    override fun acceptThrows(t: Any?)
    {
        when (kind)
        {
            1 -> {
                AppSession.currentNetwork = Spaces.cache(Network.from(t as NetworkData))
                Timber.d("Refreshed Network. Redirecting user to Membership Status...")
                (target as BaseExternalOnboardingComponentFragmentModel).beginStrategy(ExternalOnboardingStrategy.MEMBERSHIP_STATUS)
            }
            22 -> (target as MNConsumer<Any?>).accept(t)
        }
    }
}
