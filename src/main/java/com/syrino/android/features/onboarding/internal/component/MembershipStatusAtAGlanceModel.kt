package com.syrino.android.features.onboarding.internal.component

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * A one-line summary of where the user's membership of a bundle stands; a tap opens the details.
 */
class MembershipStatusAtAGlanceModel : BaseComponentModel<MembershipStatusAtAGlanceModel>() {
    var statusText: String = ""
}
