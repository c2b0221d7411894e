package com.syrino.android.features.onboarding.internal.component

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The header of an internal onboarding screen: a super title (the bundle), the sub title (what the
 * screen is for), and a secondary title such as the step count.
 */
class InternalOnboardingHeaderModel : BaseComponentModel<InternalOnboardingHeaderModel>() {
    var superTitle: String = ""
    var subTitle: String = ""
    var secondaryTitle: String = ""
}
