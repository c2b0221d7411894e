package com.syrino.android.features.onboarding.external.models.constants

/**
 * The screens of external onboarding. A strategy lists the screens it walks through in order; NONE
 * stands for "no screen", which makes a strategy start at its first screen.
 */
enum class ExternalOnboardingScreen {
    NONE,
    SPLASH,
    SPLASH_CHOOSER_TRANSITION,
    CHOOSER,
    NETWORK_SEARCH,
    SIGN_IN,
    SIGN_UP,
    SOCIAL_AUTH_GOOGLE,
    SOCIAL_AUTH_LINKEDIN,
    SOCIAL_AUTH_FACEBOOK,
    FORGOT_PASSWORD_PROMPT,
    FORGOT_PASSWORD_SENDING,
    ALERT_PASSWORD_SENT,
    PLAN_SELECTION,
    ACCOUNT_MANAGEMENT,
    SCREENING_QUESTIONS,
    ALERT_PENDING_APPROVAL,
    RAISE_CURTAIN,
    PROFILE_PHOTO,
    SHARE_LOCATION,
    NONPAID_PLAN_BUY,
    PAYMENT_SUCCESS,
    SSO_FINISH_ACCOUNT_CREATION,
    NETWORK_NAME,
    NETWORK_CATEGORY,
    NETWORK_LIST_PROMPT,
    NETWORK_LIST_SENDING,
    ALERT_NETWORK_LIST_SENT,
    SIGN_BACK_IN,
    SSO_AUTH
}
