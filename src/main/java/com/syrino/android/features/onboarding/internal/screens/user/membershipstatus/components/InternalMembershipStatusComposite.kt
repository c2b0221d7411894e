/*
 * Turns each entry of the model's steps into a step component with a bottom margin and adds them
 * in list order. Each child gets a fresh step model filled from its step, and its click is
 * forwarded to that step's optional onClick with the clicked view as sender.
 */
package com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.components

import android.annotation.SuppressLint
import com.syrino.android.R
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent

@SuppressLint("ViewConstructor")
class InternalMembershipStatusComposite(
    model: InternalMembershipStatusModel,
) : BaseCompositeComponent<InternalMembershipStatusComposite, InternalMembershipStatusModel>(
    model
) {
    override fun onRenderLayout() {

    }

    override fun onSetupComponents() {

    }

    override fun onPopulateView() {
        // Clears first, so populating again does not stack duplicate rows.
        clearAllComponents()
        model.steps.forEach { step ->
            val stepModel = InternalMembershipStatusStepModel()
            stepModel.updateFromMembershipStatusStep(step)
            stepModel.setOnClickHandler { sender -> step.onClick?.callWithSender(sender) }
            val component = InternalMembershipStatusStepComponent(stepModel)
            component.withBottomMargin(resolveDimen(R.dimen.base_space_2))
            addComponent(component)
        }
    }
}
