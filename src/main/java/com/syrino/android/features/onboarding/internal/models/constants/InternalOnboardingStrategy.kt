package com.syrino.android.features.onboarding.internal.models.constants

/**
 * The flows of internal onboarding.
 */
enum class InternalOnboardingStrategy {
    /** The gates of the chosen bundle in turn: questions, approval and payment, as it asks. */
    INTERNAL_GATES,
    /** Where the user's membership of the bundle stands, and what is left to do. */
    MEMBERSHIP_STATUS,
    /** Choosing another plan of the bundle. */
    PLAN_MODIFICATION
}
