/*
 * Suspend callback that collects the strategy's currentScreen flow, handing each emission to a
 * ScreenFlowCollector built from the same strategy and fragment.
 */
package app.callbacks

import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingContainerFragment
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the strategy's current screen flow with a [ScreenFlowCollector].
 */
class StrategyScreenCollector(
    val strategy: BaseExternalStrategy,
    val fragment: ExternalOnboardingContainerFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the flow completes or the coroutine is cancelled; scope is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        strategy.currentScreen.collect(ScreenFlowCollector(strategy, fragment))
    }
}
