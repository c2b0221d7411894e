package com.syrino.android.features.onboarding.internal.component

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentInternalOnboardingFooterBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * The footer of an internal onboarding screen: the back button and the next button, with a spinner
 * in place of the next button while it is busy. Its action button layout starts hidden.
 */
class InternalOnboardingFooterComponent(
    model: InternalOnboardingFooterModel
) : BaseComponent<InternalOnboardingFooterComponent, InternalOnboardingFooterModel>(model) {

    val binding by AutoComponentViewBinding(this, ComponentInternalOnboardingFooterBinding::bind)

    override fun getLayoutResource(): Int = R.layout.component_internal_onboarding_footer

    override fun onInitializeLayout(view: View) {
        binding.backButton.setOnClickListener { model.signalBackClick() }
        binding.nextButton.setOnClickListener { model.signalNextClick() }
        binding.actionButtonLayout.visibility = View.GONE
        binding.retryButton.visibility = View.GONE
    }

    override fun onRenderLayout() {
    }

    override fun onPopulateView() {
        binding.backButton.visibility = if (model.backButtonVisible) View.VISIBLE else View.INVISIBLE
        binding.nextButton.setText(model.nextButtonText)
        binding.nextButton.isEnabled = model.nextButtonEnabled && !model.nextButtonBusy
        binding.nextButton.visibility =
            if (model.nextButtonVisible && !model.nextButtonBusy) View.VISIBLE else View.GONE
        binding.progressBarContainer.visibility = if (model.nextButtonBusy) View.VISIBLE else View.GONE
    }
}
