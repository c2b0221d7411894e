package com.syrino.android.features.onboarding.external.screens.authentication.signup

import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen

/**
 * How an account is made on the sign-up screen: with the form, or through a sign-in service whose
 * screen opens first. JOIN_* actions also make the new user a member of the network (directly, or
 * by way of its gates); SIGN_UP_* actions only make the account and go on in the flow.
 */
enum class SignUpAction(val screen: ExternalOnboardingScreen, val isJoin: Boolean) {
    SIGN_UP_EMAIL(ExternalOnboardingScreen.NONE, false),
    SIGN_UP_GOOGLE(ExternalOnboardingScreen.SOCIAL_AUTH_GOOGLE, false),
    SIGN_UP_FACEBOOK(ExternalOnboardingScreen.SOCIAL_AUTH_FACEBOOK, false),
    SIGN_UP_LINKED_IN(ExternalOnboardingScreen.SOCIAL_AUTH_LINKEDIN, false),
    JOIN_EMAIL(ExternalOnboardingScreen.NONE, true),
    JOIN_GOOGLE(ExternalOnboardingScreen.SOCIAL_AUTH_GOOGLE, true),
    JOIN_FACEBOOK(ExternalOnboardingScreen.SOCIAL_AUTH_FACEBOOK, true),
    JOIN_LINKED_IN(ExternalOnboardingScreen.SOCIAL_AUTH_LINKEDIN, true)
}
