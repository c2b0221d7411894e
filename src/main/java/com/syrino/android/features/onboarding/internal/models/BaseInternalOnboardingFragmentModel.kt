package com.syrino.android.features.onboarding.internal.models

import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingFooterModel
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingHeaderModel
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.onboarding.internal.strategy.BaseInternalStrategy
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * The view model of a screen of internal onboarding: a header naming the bundle being joined, a
 * body and a footer with the back and next buttons. It knows the flow ([strategy]) that showed the
 * screen and moves it on.
 */
abstract class BaseInternalOnboardingFragmentModel(
    val handler: SubscriptionHandler
) {
    /** The flow that shows this screen. */
    var strategy: BaseInternalStrategy = InternalOnboarding.navigator.currentStrategy

    /** Built on first use, so subclasses can shape it in [onSetupHeaderModel]. */
    open val headerModel: InternalOnboardingHeaderModel? by lazy {
        InternalOnboardingHeaderModel().also { onSetupHeaderModel(it) }
    }

    /** The back button steps back in the flow. The next button is off until a screen turns it on. */
    open val footerModel: InternalOnboardingFooterModel? = InternalOnboardingFooterModel().apply {
        nextButtonVisible = false
        onBackClickHandler = { onFooterBackClicked() }
    }

    /** The bundle being joined is the super title of every screen. */
    open fun onSetupHeaderModel(model: InternalOnboardingHeaderModel) {
        model.superTitle = InternalOnboarding.paymentInfo.bundle.name
    }

    open fun onFooterBackClicked() {
        goBack()
    }

    fun goForward() {
        strategy.goForward()
    }

    fun goBack() {
        strategy.goBack()
    }

    fun beginStrategy(strategy: InternalOnboardingStrategy) {
        InternalOnboarding.navigator.beginStrategy(strategy)
    }
}
