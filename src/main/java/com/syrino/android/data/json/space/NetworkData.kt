/*
 * Maps a network's JSON onto plain fields atop OwnableSpaceData, with no logic; Gson fills each
 * field by its serialized name, and a key the response leaves out keeps the default written here.
 */
package com.syrino.android.data.json.space

import com.google.gson.annotations.SerializedName

/**
 * A network as the server sends it: the fields of every ownable space plus its links, sign-in
 * (single sign-on) and support settings, and what its home shows.
 */
class NetworkData : OwnableSpaceData() {
    /**
     * The link fields default to empty strings, not null, so a link the server leaves out reads as
     * empty.
     */
    @JvmField @SerializedName("network_link") var networkLink: String = ""
    @JvmField @SerializedName("article_creation_link") var articleCreationLink: String = ""
    @JvmField @SerializedName("event_creation_link") var eventCreationLink: String = ""
    @JvmField @SerializedName("external_terms_url") var externalTermsUrl: String = ""
    @JvmField @SerializedName("manage_zoom_url") var manageZoomUrl: String = ""
    /**
     * Every single sign-on setting defaults to off or empty, so a network whose response lacks
     * these keys reads as not using single sign-on.
     */
    @JvmField @SerializedName("is_sso") var isSSO: Boolean = false
    @JvmField @SerializedName("sso_avatar_locked") var isSSOAvatarLocked: Boolean = false
    @JvmField @SerializedName("sso_authentication_url") var ssoAuthenticationUrl: String = ""
    @JvmField @SerializedName("sso_use_internal_browser") var ssoUseInternalBrowser: Boolean = false
    @JvmField @SerializedName("strict_privacy") var isStrictPrivacy: Boolean = false
    @JvmField @SerializedName("support_enabled") var supportEnabled: Boolean = false
    /**
     * Unlike the other strings, these two are nullable and default to null, so callers must handle
     * null as well as empty.
     */
    @JvmField @SerializedName("custom_support_title") var customSupportTitle: String? = null
    @JvmField @SerializedName("custom_support_link") var customSupportLink: String? = null
    /**
     * Each feature flag from here on defaults to false, so a key the response leaves out keeps
     * that feature off.
     */
    @JvmField @SerializedName("referral_enabled") var isReferralEnabled: Boolean = false
    @JvmField @SerializedName("has_private_custom_fields") var hasPrivateCustomFields: Boolean = false
    @JvmField @SerializedName("has_bundles") var hasBundles: Boolean = false
    @JvmField @SerializedName("show_welcome_checklist") var showWelcomeChecklist: Boolean = false
    @JvmField @SerializedName("show_global_live_gallery") var showGlobalLiveGallery: Boolean = false
    /** The profile question whose answers make the network's segments. */
    @JvmField @SerializedName("primary_custom_field") var primaryCustomField: com.syrino.android.features.customfields.models.CustomField =
        com.syrino.android.features.customfields.models.CustomField()
}
