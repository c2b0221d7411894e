package com.syrino.android.features.onboarding.internal.models.constants

/**
 * How an internal onboarding session (joining a space of the network through its gates) ended, as
 * its caller is told.
 */
enum class InternalOnboardingResultStatus {
    /** Every gate was passed and the user is a member now. */
    COMPLETED,
    /** A plan was bought; the membership follows once the purchase is confirmed. */
    PLAN_PURCHASED,
    /** The user backed out of the flow. */
    CANCELED,
    /** The flow was closed without an answer, as when its container is dismissed. */
    DISMISSED,
    /** The flow stopped on a failure. */
    ERROR
}
