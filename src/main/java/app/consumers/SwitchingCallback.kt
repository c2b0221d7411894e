package app.consumers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkNameFragmentModel

import java.io.Serializable

import timber.log.Timber

/**
 * Success of a request started from a busy button. Kind 12: the member joined the flex space
 * shown by [first]; the join button ([second]) goes idle and the screen is drawn again as a
 * member's. Kind 18: the network named in onboarding was created; the footer's next button
 * ([first]) goes idle and the onboarding moves on from the name screen ([second]).
 */
class SwitchingCallback(val first: Any?, val second: Any?, val kind: Int) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            12 -> {
                Timber.d("Joined the space")
                (second as ButtonModel).markIdle()
                (first as FlexSpaceFragment).renderAndPopulate()
            }
            else -> {
                Timber.d("Network created")
                (first as ExternalOnboardingFooterModel).markNextButtonIdle()
                (second as ExternalNetworkNameFragmentModel).strategy.goForward()
            }
        }
    }
}
