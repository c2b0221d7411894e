package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.App
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComposeFragmentModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.presenters.utils.SubscriptionHandler
import timber.log.Timber

/**
 * The launch screen, and the screen that leads from it to the chooser. In the single-tenant launch
 * the splash continues the boot; in the multi-tenant launch both screens move on after a while.
 */
class ExternalSplashComposeFragmentModel(
    handler: SubscriptionHandler,
    override val screen: ExternalOnboardingScreen
) : BaseExternalOnboardingComposeFragmentModel<ExternalSplashComposeFragmentModel>(handler) {

    private var started = false

    /**
     * Starts what this screen waits for, once: the boot in the single-tenant launch, or
     * [scheduleForward] in the multi-tenant one.
     */
    fun begin(scheduleForward: () -> Unit) {
        if (started) return
        started = true
        if (strategyType == ExternalOnboardingStrategy.LAUNCH_MULTI_TENANT) {
            scheduleForward()
            return
        }
        App.continueBoot(handler, MNConsumer { rerouted ->
            // The boot shows the next screen itself; when it did not, the user signs in.
            if (!rerouted) {
                Timber.d("Boot finished without rerouting. Beginning Network Sign In...")
                ExternalOnboarding.navigator.beginNetworkSignIn()
            }
        })
    }

    /**
     * The delayed step forward. It counts only while the flow still shows this screen, so a late
     * call cannot skip a screen.
     */
    fun continueAfterDelay() {
        if (strategyType == ExternalOnboardingStrategy.LAUNCH_MULTI_TENANT && strategy.getCurrentScreenType() == screen) {
            Timber.d("Continuing Onboarding after some delay...")
            strategy.goForward()
        }
    }
}
