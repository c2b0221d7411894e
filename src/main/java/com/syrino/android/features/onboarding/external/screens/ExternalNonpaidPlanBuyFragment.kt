package com.syrino.android.features.onboarding.external.screens

import android.os.Bundle
import android.view.LayoutInflater
import app.consumers.MultiActionRunnable
import app.consumers.SwitchingConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.fancyspinner.FancySpinnerComponent
import com.syrino.android.app.component.fancyspinner.FancySpinnerModel
import com.syrino.android.features.onboarding.external.BaseExternalOnboardingComponentFragment

/**
 * Taking a plan that costs nothing: a spinner shows while the plan is taken, turns into a check
 * mark once it is, and the flow goes on a moment later.
 */
class ExternalNonpaidPlanBuyFragment : BaseExternalOnboardingComponentFragment<ExternalNonpaidPlanBuyFragmentModel>() {

    val spinnerComponent: FancySpinnerComponent = FancySpinnerComponent(FancySpinnerModel())

    override fun onSetupViewModel(): ExternalNonpaidPlanBuyFragmentModel =
        ExternalNonpaidPlanBuyFragmentModel(this).also { it.strategy = strategy }

    override fun onSetupComponents() {
        super.onSetupComponents()
        addBodyComponent(spinnerComponent)
    }

    override fun onCreateComponents(inflater: LayoutInflater, savedInstanceState: Bundle?) {
        viewModel.executePurchaseAndContinue(this, MNAction {
            MultiActionRunnable(this, 24).run()
            runWithDelay(CHECKED_DELAY_MS, Runnable { SwitchingConsumer(spinnerComponent.model, viewModel, 28).accept(null) })
        })
    }

    private companion object {
        const val CHECKED_DELAY_MS = 1000L
    }
}
