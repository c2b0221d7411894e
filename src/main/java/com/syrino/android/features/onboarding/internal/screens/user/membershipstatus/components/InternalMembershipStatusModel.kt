package com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.components

import com.syrino.android.features.onboarding.internal.models.InternalMembershipStatusStep
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The steps of the user's way into a space, in order.
 */
class InternalMembershipStatusModel : BaseComponentModel<InternalMembershipStatusModel>() {
    var steps: List<InternalMembershipStatusStep> = emptyList()
}
