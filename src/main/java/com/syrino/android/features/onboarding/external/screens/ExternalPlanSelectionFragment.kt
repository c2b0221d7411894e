package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.features.onboarding.external.BaseExternalOnboardingComponentFragment

/**
 * Choosing the plan of a bundle to join the network with.
 */
class ExternalPlanSelectionFragment : BaseExternalOnboardingComponentFragment<ExternalPlanSelectionFragmentModel>() {

    override fun onSetupViewModel(): ExternalPlanSelectionFragmentModel =
        ExternalPlanSelectionFragmentModel(this).also { it.strategy = strategy }

    /**
     * Lets the screen's body take touches ([intercept]), or leaves them to the view being touched,
     * as a card carousel in the body needs while it is dragged.
     */
    fun toggleBodyTouchIntercept(intercept: Boolean) {
        view?.parent?.requestDisallowInterceptTouchEvent(!intercept)
    }
}
