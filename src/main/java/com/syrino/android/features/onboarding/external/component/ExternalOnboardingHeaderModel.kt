package com.syrino.android.features.onboarding.external.component

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The header of an onboarding screen: a super title (the network), the sub title (what the screen
 * is for), and a secondary title such as the step count.
 */
class ExternalOnboardingHeaderModel : BaseComponentModel<ExternalOnboardingHeaderModel>() {
    var superTitle: MNString = MNString.EMPTY
    var subTitle: MNString = MNString.EMPTY
    var secondaryTitle: MNString = MNString.EMPTY

    /**
     * Shows "[numerator]/[denominator]" as the secondary title, e.g. 1/4.
     */
    fun formatSecondaryTitleAsFraction(numerator: Int, denominator: Int) {
        secondaryTitle = MNString.fromString("$numerator/$denominator")
    }
}
