package com.syrino.android.app.analytics

/**
 * A click the app logs, with the event name the event log records for it.
 */
enum class ClickEvent(val clickEventName: String)
{
    // Purchases summary in the settings: a row of each section and its "view all" button.
    UPCOMING_CHARGES_YOUR_PURCHASE_ITEM("clicked upcoming charges your purchase item"),
    UPCOMING_CHARGES_VIEW_MORE_BUTTON("clicked upcoming charges view more button"),
    ACTIVE_SUBSCRIPTIONS_YOUR_PURCHASE_ITEM("clicked active subscriptions your purchase item"),
    ACTIVE_SUBSCRIPTIONS_VIEW_MORE_BUTTON("clicked active subscriptions view more button"),
    INSTALLMENT_YOUR_PURCHASE_ITEM("clicked installment your purchase item"),
    INSTALLMENT_PURCHASES_VIEW_MORE_BUTTON("clicked installment purchases view more button"),
    ONE_TIME_YOUR_PURCHASE_ITEM("clicked one time your purchase item"),
    ONE_TIME_VIEW_MORE_BUTTON("clicked one time view more button"),
    FREE_YOUR_PURCHASE_ITEM("clicked free your purchase item"),
    FREE_VIEW_MORE_BUTTON("clicked free view more button"),
    OTHER_YOUR_PURCHASE_ITEM("clicked other your purchase item"),
    OTHER_VIEW_MORE_BUTTON("clicked other view more button"),
    TOKEN_GATED_YOUR_PURCHASE_ITEM("clicked token gated your purchase item"),
    TOKEN_GATED_VIEW_MORE_BUTTON("clicked token gated view more button"),
    PENDING_YOUR_PURCHASE_ITEM("clicked pending your purchase item"),
    PENDING_VIEW_MORE_BUTTON("clicked pending view more button"),
    PAST_SUBSCRIPTIONS_YOUR_PURCHASE_ITEM("clicked past subscriptions your purchase item"),
    PAST_SUBSCRIPTIONS_VIEW_MORE_BUTTON("clicked past subscriptions view more button"),

    // Members and custom field segments.
    MEMBERS_EXPLORE_PLACEHOLDER("clicked members explore placeholder"),
    PROFILE_PEOPLE_GRAPH_USER("clicked profile people graph user"),
    CUSTOM_FIELD_SEGMENT_FROM_SEARCH("clicked custom field segment from search"),
    CUSTOM_FIELD_SEGMENT_FROM_MEMBER_PROFILE("clicked custom field segment from member profile"),
    MEMBER_PROFILE_FROM_CUSTOM_FIELD_SEGMENT_MEMBER_LIST("clicked member profile from custom field segment member list"),

    // Live broadcasts shown above the home feed.
    GLOBAL_COLLAPSED_LIVESTREAM_PREVIEW_COMPONENT("clicked global collapsed livestream preview component"),
    GLOBAL_EXPANDED_LIVESTREAM_PREVIEW_COMPONENT("clicked global expanded livestream preview component"),

    // Onboarding: an account made through a sign-in service.
    SOCIAL_SIGN_UP("clicked social sign up"),

    PUSH_NOTIFICATION("clicked push notification")
}
