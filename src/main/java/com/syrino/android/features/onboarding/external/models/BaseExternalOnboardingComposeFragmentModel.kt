package com.syrino.android.features.onboarding.external.models

import com.syrino.android.app.analytics.ViewScreenAnalyticsEventModel
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.fragments.compose.BaseComposeFragmentModel

/**
 * The view model of a Compose screen of external onboarding. It knows the flow ([strategy]) that
 * shows the screen and moves it on.
 */
abstract class BaseExternalOnboardingComposeFragmentModel<T : BaseExternalOnboardingComposeFragmentModel<T>>(
    val handler: SubscriptionHandler
) : BaseComposeFragmentModel<T>() {
    /** The flow that shows this screen. */
    var strategy: BaseExternalStrategy = ExternalOnboarding.navigator.currentStrategy

    val strategyType: ExternalOnboardingStrategy get() = strategy.type

    abstract val screen: ExternalOnboardingScreen

    /** The footer under the screen; none unless a screen has one. */
    open val footerModel: ExternalOnboardingFooterModel? = null

    open val viewScreenAnalyticsEventModel: ViewScreenAnalyticsEventModel? = null

    fun goForward() {
        strategy.goForward()
    }

    fun goBack() {
        strategy.goBack()
    }

    fun beginStrategy(strategy: ExternalOnboardingStrategy) {
        ExternalOnboarding.navigator.beginStrategy(strategy)
    }
}
