package com.syrino.android.features.onboarding.internal.models.constants

/**
 * What stands between the user and a bundle being joined, as the membership status of the bundle
 * says. The PAID_ problems are those of a bundle sold under a plan; the rest of each name says
 * which gates it has (questions, approval, both or none) and where they stand.
 */
enum class InternalMembershipProblem {
    UNKNOWN,
    /** No usable membership (none, or one for another plan): a new session begins. */
    STARTING_NEW_INTERNAL_ONBOARDING_SESSION,
    PAID_BUNDLE_ARCHIVED,
    PAID_BUNDLE_UNAVAILABLE,
    PAID_GATELESS_PENDING_PAYMENT,
    PAID_QUESTIONS_UNANSWERED,
    PAID_QUESTIONS_PENDING_PAYMENT,
    PAID_APPROVAL_PENDING,
    PAID_APPROVAL_PENDING_PAYMENT,
    PAID_APPROVAL_DENIED,
    PAID_QUESTIONS_AND_APPROVAL_UNANSWERED,
    PAID_QUESTIONS_AND_APPROVAL_PENDING,
    PAID_QUESTIONS_AND_APPROVAL_DENIED,
    QUESTIONS_AND_APPROVAL_PENDING_PAYMENT
}
