package com.syrino.android.features.onboarding.internal.screens

import com.syrino.android.features.onboarding.internal.BaseInternalOnboardingComponentFragment

/**
 * Choosing another plan of the bundle being joined.
 */
class InternalPlanSelectionFragment : BaseInternalOnboardingComponentFragment<InternalPlanSelectionFragmentModel>() {

    override fun onSetupViewModel(): InternalPlanSelectionFragmentModel =
        InternalPlanSelectionFragmentModel(this).also { it.strategy = strategy }

    /**
     * Lets the screen's body take touches ([intercept]), or leaves them to the view being touched,
     * as a card carousel in the body needs while it is dragged.
     */
    fun toggleBodyTouchIntercept(intercept: Boolean) {
        view?.parent?.requestDisallowInterceptTouchEvent(!intercept)
    }
}
