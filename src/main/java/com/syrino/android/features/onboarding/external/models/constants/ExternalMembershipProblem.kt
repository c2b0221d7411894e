package com.syrino.android.features.onboarding.external.models.constants

/**
 * What stands between a signed-in user and the network, as found by the membership status
 * diagnosis. NONE and NEEDS_TO_DIRECT_JOIN_NETWORK let the app launch.
 */
enum class ExternalMembershipProblem {
    NONE,
    NEEDS_TO_DIRECT_JOIN_NETWORK,
    NEEDS_TO_CONFIRM_NAME,
    PRIVATE_QUESTIONS_UNANSWERED,
    /** A network that only asks for approval, and no access request waits for it. */
    PRIVATE_APPROVAL_UNREQUESTED,
    PRIVATE_APPROVAL_PENDING
}
