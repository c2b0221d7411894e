package com.syrino.android.app.analytics

/**
 * A screen whose views are logged, with the screen name the event log records for it.
 */
enum class ViewScreenEvent(val screenName: String)
{
    MEMBERS_PAGE_EXPLORE("Members Page Explore"),
    PAID_SCREENING_QUESTIONS("External Onboarding Paid Questions"),
    PAID_SCREENING_QUESTIONS_WITH_APPROVAL("External Onboarding Paid Questions With Approval"),
    PRIVATE_SCREENING_QUESTIONS("External Onboarding Private Questions")
}
