/*
 * Binds one membership-status step to its row view. onPopulateView turns the step's state into a
 * progress value and error markers, and fills in the texts. The other lifecycle hooks do nothing.
 */
package com.syrino.android.features.onboarding.external.screens.user.membershipstatus.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentMembershipStatusStepBinding
import com.syrino.android.extensions.visible
import com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.components.InternalMembershipStatusStepModel
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * One step of the membership status list of external onboarding: its title, its subtitle and how far
 * it has come (half while started, full otherwise).
 */
class ExternalMembershipStatusStepComponent(model: InternalMembershipStatusStepModel) :
    BaseComponent<ExternalMembershipStatusStepComponent, InternalMembershipStatusStepModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentMembershipStatusStepBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_membership_status_step

    override fun onInitializeLayout(view: View) {
    }

    override fun onPopulateView() {
        // Only a started, incomplete step shows 50; a complete step shows 100, and so does a step
        // that has not started.
        binding.status.setProgress(if (!model.state.isComplete() && model.state.hasStarted) 50 else 100)
        // The error mark and its backing are shown and hidden together, both following isError.
        binding.exclaim.visible(model.state.isError())
        binding.exclaimBack.visible(model.state.isError())
        binding.title.text = model.title
        binding.subtitle.text = model.subtitle
        // A blank subtitle, such as "" or "  ", is hidden so the row shows only its title.
        binding.subtitle.visible(model.subtitle.isNotBlank())
    }

    override fun onRenderLayout() {
    }
}
