package com.syrino.android.app.models.spaces

import com.syrino.android.app.models.spaces.api.Network

/**
 * Flags that switch between an old and a new behaviour while a change rolls out. Like
 * [FeatureFlag], each is read from the space's `enabled_features` by its [key] and takes its
 * [fallback] when the server leaves it out.
 */
enum class TransitionalFeatureFlag(val key: String, val fallback: Boolean = false)
{
    CTA_NAVIGATION_FLOWS("cta_navigation_flows"),
    PAYMENT_MIGRATIONS_ACKNOWLEDGMENT("payment_migrations_acknowledgment"),
    PAYMENT_MIGRATIONS_EMAIL_VERIFICATION("payment_migrations_email_verification"),
    PRIVACY_BREAKDOWN("privacy_breakdown"),
    QUICK_ACCESS_EMOJIS("quick_access_emojis");

    /**
     * Whether the current network has this flag on.
     */
    fun isEnabled(): Boolean = Network.current().isFeatureFlagEnabled(this)

    fun isNotEnabled(): Boolean = !isEnabled()
}
