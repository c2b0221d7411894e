package com.syrino.android.features.onboarding.external.screens.user.membershipstatus.components

import com.syrino.android.features.onboarding.external.models.ExternalMembershipStatusStep
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * One row of the membership status list of onboarding.
 */
class ExternalMembershipStatusStepModel : BaseComponentModel<ExternalMembershipStatusStepModel>() {
    var title: String = ""
    var subtitle: String = ""
    var state: ExternalMembershipStatusStep.State = ExternalMembershipStatusStep.State.UNSTARTED

    /** Takes the texts and the state of [step]. */
    fun updateFromMembershipStatusStep(step: ExternalMembershipStatusStep) {
        title = step.title
        subtitle = step.subtitle
        state = step.state
    }
}
