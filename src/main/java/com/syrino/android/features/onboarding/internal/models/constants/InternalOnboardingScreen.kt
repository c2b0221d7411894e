package com.syrino.android.features.onboarding.internal.models.constants

/**
 * The screens of internal onboarding. A strategy lists the screens it walks through in order.
 */
enum class InternalOnboardingScreen {
    SCREENING_QUESTIONS,
    ALERT_PENDING_APPROVAL,
    PLAN_SELECTION,
    PAYMENT,
    NONPAID_PLAN_BUY,
    MEMBERSHIP_STATUS,
    CANCEL_PROGRESS
}
