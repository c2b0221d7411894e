/*
 * Collects the screens an onboarding strategy moves through and shows each one in the container
 * fragment, handing the strategy along with it.
 */
package app.callbacks

import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingContainerFragment
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows each screen the strategy moves to in the onboarding container.
 */
class ScreenFlowCollector(
    val strategy: BaseExternalStrategy,
    val fragment: ExternalOnboardingContainerFragment,
) : FlowCollector<ExternalOnboardingScreen> {

    /**
     * The flow calls this once per screen it emits, in order, inside the collecting coroutine.
     */
    override suspend fun emit(value: ExternalOnboardingScreen) {
        fragment.showScreen(strategy, value)
    }
}
