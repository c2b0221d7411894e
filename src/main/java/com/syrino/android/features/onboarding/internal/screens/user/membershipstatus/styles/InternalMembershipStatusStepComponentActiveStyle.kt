package com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.styles

/**
 * Keeps every default color and overrides only the text style.
 */
class InternalMembershipStatusStepComponentActiveStyle : InternalMembershipStatusStepComponentDefaultStyle() {
    override val textStyleResId: Int = 2131952275
}
