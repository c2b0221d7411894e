/*
 * Same as the default step style, except that the title and subtitle use the bold medium text
 * style.
 */
package com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.styles

import com.syrino.android.R

class InternalMembershipStatusStepComponentActiveStyle : InternalMembershipStatusStepComponentDefaultStyle() {
    override val textStyleResId: Int = R.style.BaseText_Medium_Bold
}
