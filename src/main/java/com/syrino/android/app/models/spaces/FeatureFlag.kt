package com.syrino.android.app.models.spaces

/**
 * The features a network or space can switch on or off. The server sends each as a [key] in the
 * `enabled_features` map of the space; a flag the server leaves out takes its [fallback].
 */
enum class FeatureFlag(val key: String, val fallback: Boolean = false)
{
    ADVANCED_BRANDING("advanced_branding"),
    ALLOW_RESET_TOC_PROGRESS("allow_reset_toc_progress"),
    AMBASSADOR("ambassador"),
    ARTICLES("articles", true),
    EVENTS("events", true),
    HIDE_MEMBER_COUNT("hide_member_count"),
    INDIVIDUAL_PRIVATE_CHAT_CONTROL("individual_private_chat_control"),
    LOCATION("location", true),
    MEMBER_ARTICLE_CREATION("member_article_creation"),
    MEMBER_CUSTOM_SUPPORT("member_custom_support"),
    MEMBER_EVENT_CREATION("member_event_creation"),
    MEMBER_POLL_CREATION("member_poll_creation"),
    MEMBER_POST_CREATION("member_post_creation", true),
    MODERATOR_LIVE_STREAM_CREATION("moderator_live_stream_creation"),
    POLLS("polls", true),
    POSTS("posts", true),
    PRIVATE_CHAT("private_chat", true),
    REQUIRE_MEMBER_BILLING_ADDRESS("require_member_billing_address"),
    TAX_ENABLED("tax_enabled"),
    TAX_INCLUSIVE("tax_inclusive"),
    WELCOME_CHECKLIST("welcome_checklist");
}
