package com.syrino.android.features.onboarding.internal.screens

import android.os.Bundle
import android.view.View
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.fancyspinner.FancySpinnerComponent
import com.syrino.android.app.component.fancyspinner.FancySpinnerModel
import com.syrino.android.features.onboarding.internal.BaseInternalOnboardingComponentFragment

/**
 * Taking a plan of the bundle that costs nothing: a spinner shows while the plan is taken, turns
 * into a check mark once it is, and the flow goes on a moment later.
 */
class InternalNonpaidPlanBuyFragment : BaseInternalOnboardingComponentFragment<InternalNonpaidPlanBuyFragmentModel>() {

    val spinnerComponent: FancySpinnerComponent = FancySpinnerComponent(FancySpinnerModel())

    override fun onSetupViewModel(): InternalNonpaidPlanBuyFragmentModel =
        InternalNonpaidPlanBuyFragmentModel(this).also { it.strategy = strategy }

    override fun onSetupComponents() {
        super.onSetupComponents()
        addBodyComponent(spinnerComponent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.executePurchaseAndContinue(this, MNAction {
            app.actions2.ActionDispatcher(this, 14).run()
            runWithDelay(CHECKED_DELAY_MS, Runnable { app.dispatch10.ActionDispatcher(spinnerComponent.model, viewModel, 5).accept(null) })
        })
    }

    private companion object {
        const val CHECKED_DELAY_MS = 1000L
    }
}
