/*
 * Holds what one row of the membership status list draws: the title, subtitle and state copied
 * from an InternalMembershipStatusStep, and a style that turns that state into colors and a text
 * style from the network theme. Callers fill it through updateFromMembershipStatusStep; a fresh
 * model shows empty texts and the UNSTARTED state.
 */
package com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.components

import com.syrino.android.features.onboarding.internal.models.InternalMembershipStatusStep
import com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.styles.InternalMembershipStatusStepComponentActiveStyle
import com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.styles.InternalMembershipStatusStepComponentDefaultStyle
import com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.styles.InternalMembershipStatusStepComponentErrorStyle
import com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.styles.InternalMembershipStatusStepComponentStyle
import com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.styles.InternalMembershipStatusStepComponentUnstartedStyle
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * One row of the membership status list.
 */
class InternalMembershipStatusStepModel : BaseComponentModel<InternalMembershipStatusStepModel>() {
    var title: String = ""
    var subtitle: String = ""
    var state: InternalMembershipStatusStep.State = InternalMembershipStatusStep.State.UNSTARTED
    /**
     * Until the model is updated from a step, it carries the default style, the same one a
     * COMPLETE step gets.
     */
    var componentStyle: InternalMembershipStatusStepComponentStyle = InternalMembershipStatusStepComponentDefaultStyle()

    /**
     * Takes the texts and the state of [step]; the style follows the state.
     */
    fun updateFromMembershipStatusStep(step: InternalMembershipStatusStep) {
        // Only values are copied; the model keeps no reference to the step, so the step's onClick
        // is not held here.
        title = step.title
        subtitle = step.subtitle
        state = step.state
        // The when lists every State with no else, so a new State fails to compile until it is
        // given a style here.
        componentStyle = when (step.state) {
            InternalMembershipStatusStep.State.UNSTARTED -> InternalMembershipStatusStepComponentUnstartedStyle()
            InternalMembershipStatusStep.State.ACTIVE -> InternalMembershipStatusStepComponentActiveStyle()
            InternalMembershipStatusStep.State.COMPLETE -> InternalMembershipStatusStepComponentDefaultStyle()
            InternalMembershipStatusStep.State.ERROR -> InternalMembershipStatusStepComponentErrorStyle()
        }
    }
}
