/*
 * Models a space as Gson decodes it from JSON, extending SpaceData with role flags, counts,
 * visibility switches, links, images and a map of enabled features. Each property takes its value
 * from a snake_case key named in @SerializedName. Because every property has an initializer, the
 * class has a no-arg constructor, so a key missing from a response keeps its initializer value.
 * The class is open, so subtypes can add fields on top of these. The feature-flag checks required
 * by FeatureFlagContainer read the enabledFeatures map, so they reflect whatever deserialization
 * or later writes left there.
 */
package com.syrino.android.data.json.space

import com.google.gson.annotations.SerializedName
import com.syrino.android.app.models.spaces.FeatureFlag
import com.syrino.android.app.models.spaces.FeatureFlagContainer
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.data.constants.BundlePlanType
import com.syrino.android.data.constants.BundleType
import com.syrino.android.data.constants.PricingType
import com.syrino.android.data.constants.SpacePrivacy
import com.syrino.android.data.json.HeaderVideoData
import com.syrino.android.data.json.SiloData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.extensions.getOrFallback
import com.syrino.android.features.flexspaces.data.FeatureTabData

/**
 * All fields are public mutable vars that Gson fills reflectively and callers may change after
 * parsing. Role flags and counts are stored independently, exactly as the response sends them.
 */
open class OwnableSpaceData : SpaceData(), FeatureFlagContainer {
    @JvmField
    @SerializedName("has_space_about_plan_access")
    var hasSpaceAboutPlanAccess = false

    @JvmField
    @SerializedName("host_count")
    var hostCount = 0

    @JvmField
    @SerializedName("discoverable")
    var isDiscoverable = false

    @JvmField
    @SerializedName("explorable")
    var isExplorable = false

    /**
     * isHost, isMember and isModerator are separate booleans, so one response can set any
     * combination of them.
     */
    @JvmField
    @SerializedName("is_host")
    var isHost = false

    @JvmField
    @SerializedName("joinable")
    var isJoinable = false

    @JvmField
    @SerializedName("is_member")
    var isMember = false

    @JvmField
    @SerializedName("is_moderator")
    var isModerator = false

    @JvmField
    @SerializedName("is_public")
    var isPublic = false

    /**
     * The counts default to 0 when their keys are absent, unlike bundleCount below.
     */
    @JvmField
    @SerializedName("member_count")
    var memberCount = 0

    @JvmField
    @SerializedName("moderator_count")
    var moderatorCount = 0

    /**
     * The deprecated suggestedPlan fields are still mapped, so Gson keeps reading them from
     * responses until they are removed here.
     */
    @Deprecated("All of the included `suggestedPlan` namespaced fields should not live in the OwnableSpace data model and instead be transitioned into a `suggested_bundle` structure. This would simplify a large portion of logic across many screens. If adding or using these fields is required for a new project please inquire as to if the return on investment for taking on this data restructuring would be appropriate for your squad and project!")
    @JvmField
    @SerializedName("suggested_plan_bundle_has_multiple_plans")
    var suggestedPlanBundleHasMultiplePlans = false

    @Deprecated("All of the included `suggestedPlan` namespaced fields should not live in the OwnableSpace data model and instead be transitioned into a `suggested_bundle` structure. This would simplify a large portion of logic across many screens. If adding or using these fields is required for a new project please inquire as to if the return on investment for taking on this data restructuring would be appropriate for your squad and project!")
    @JvmField
    @SerializedName("suggested_plan_bundle_multiple")
    var suggestedPlanBundleMultiple = false

    @Deprecated("All of the included `suggestedPlan` namespaced fields should not live in the OwnableSpace data model and instead be transitioned into a `suggested_bundle` structure. This would simplify a large portion of logic across many screens. If adding or using these fields is required for a new project please inquire as to if the return on investment for taking on this data restructuring would be appropriate for your squad and project!")
    @JvmField
    @SerializedName("suggested_plan_bundle_plan_type")
    var suggestedPlanBundlePlanType: BundlePlanType? = null

    @Deprecated("All of the included `suggestedPlan` namespaced fields should not live in the OwnableSpace data model and instead be transitioned into a `suggested_bundle` structure. This would simplify a large portion of logic across many screens. If adding or using these fields is required for a new project please inquire as to if the return on investment for taking on this data restructuring would be appropriate for your squad and project!")
    @JvmField
    @SerializedName("suggested_plan_bundle_pricing_type")
    var suggestedPlanBundlePricingType: PricingType? = null

    @Deprecated("All of the included `suggestedPlan` namespaced fields should not live in the OwnableSpace data model and instead be transitioned into a `suggested_bundle` structure. This would simplify a large portion of logic across many screens. If adding or using these fields is required for a new project please inquire as to if the return on investment for taking on this data restructuring would be appropriate for your squad and project!")
    @JvmField
    @SerializedName("suggested_plan_bundle_type")
    var suggestedPlanBundleType: BundleType? = null

    /**
     * The String fields default to "", so a missing key yields an empty string rather than null.
     */
    @JvmField
    @SerializedName("subtitle")
    var subtitle = ""

    @JvmField
    @SerializedName("company_url")
    var companyUrl = ""

    /**
     * Defaults to -1L when the key is absent.
     */
    @JvmField
    @SerializedName("network_id")
    var networkId = -1L

    /**
     * Falls back to SpacePrivacy.PUBLIC when the response omits privacy.
     */
    @Deprecated("As of Plans and Privacy project we will be removing all privacy from the app, and replacing it with a combination of `open`/`plan access` and `isJoinable` checks.")
    @JvmField
    @SerializedName("privacy")
    var privacy = SpacePrivacy.PUBLIC

    @JvmField
    @SerializedName("avatar_url")
    var avatarImageUrl = ""

    @JvmField
    @SerializedName("avatar_dark_mode_url")
    var avatarDarkModeUrl = ""

    @JvmField
    @SerializedName("header_image_url")
    var headerImageUrl = ""

    /**
     * Starts as a fresh HeaderVideoData, so a response without header_video still leaves a
     * non-null object.
     */
    @JvmField
    @SerializedName("header_video")
    var headerVideo = HeaderVideoData()

    /**
     * Gson replaces this map with the decoded one when the key is present. Otherwise the empty
     * mutable map stays, and both isFeatureFlagEnabled overloads read from it.
     */
    @JvmField
    @SerializedName("enabled_features")
    var enabledFeatures = mutableMapOf<String, Boolean>()

    /**
     * Stays an empty list when navigation_tabs is absent.
     */
    @JvmField
    @SerializedName("navigation_tabs")
    var navigationTabs: List<FeatureTabData> = emptyList()

    @JvmField
    @SerializedName("invite_link")
    var inviteLink = ""

    @JvmField
    @SerializedName("ambassador_link")
    var ambassadorLink = ""

    @JvmField
    @SerializedName("chat_link")
    var chatLink = ""

    @JvmField
    @SerializedName("settings_link")
    var settingsLink = ""

    @JvmField
    @SerializedName("settings_members_link")
    var settingsMembersLink = ""

    @JvmField
    @SerializedName("event_settings_link")
    var eventSettingsLink = ""

    @JvmField
    @SerializedName("event_instance_settings_link")
    var eventInstanceSettingsLink = ""

    /**
     * Defaults to -1 rather than 0 when bundle_count is missing.
     */
    @JvmField
    @SerializedName("bundle_count")
    var bundleCount = -1

    @Deprecated("All of the included `suggestedPlan` namespaced fields should not live in the OwnableSpace data model and instead be transitioned into a `suggested_bundle` structure. This would simplify a large portion of logic across many screens. If adding or using these fields is required for a new project please inquire as to if the return on investment for taking on this data restructuring would be appropriate for your squad and project!")
    @JvmField
    @SerializedName("suggested_plan")
    var suggestedPlan = PlanData()

    @Deprecated("All of the included `suggestedPlan` namespaced fields should not live in the OwnableSpace data model and instead be transitioned into a `suggested_bundle` structure. This would simplify a large portion of logic across many screens. If adding or using these fields is required for a new project please inquire as to if the return on investment for taking on this data restructuring would be appropriate for your squad and project!")
    @JvmField
    @SerializedName("suggested_plan_bundle_pitch")
    var suggestedPlanBundlePitch = ""

    @JvmField
    @SerializedName("calendar_link")
    var calendarLink = ""

    @SerializedName("brand_banner_on_color_url")
    var brandBannerOnColorUrl = ""

    @SerializedName("brand_banner_on_white_url")
    var brandBannerOnWhiteUrl = ""

    @SerializedName("brand_banner_dark_mode_url")
    var brandBannerOnDarkUrl = ""

    @SerializedName("background_image_banner_url")
    var backgroundImageBannerUrl = ""

    @SerializedName("background_image_banner_fixed_ratio_url")
    var backgroundImageBannerFixedRatioUrl = ""

    /**
     * Each silo starts as its own SiloData instance, so the three never share one object when
     * their keys are absent.
     */
    @SerializedName("host_silo")
    var hostSilo = SiloData()

    @SerializedName("moderator_silo")
    var moderatorSilo = SiloData()

    @SerializedName("contributor_silo")
    var contributorSilo = SiloData()

    @SerializedName("attribution_display_name")
    var attributionDisplayName = ""

    @SerializedName("attribution_display_name_with_counts")
    var attributionDisplayNameWithCounts = ""

    /**
     * Looks the flag up in enabledFeatures through the getOrFallback extension, so the result
     * depends on that helper whenever the map holds no entry for the flag.
     */
    override fun isFeatureFlagEnabled(featureFlag: FeatureFlag): Boolean {
        return enabledFeatures.getOrFallback(featureFlag)
    }

    /**
     * This overload applies the same lookup to TransitionalFeatureFlag, keeping both flag kinds
     * backed by the single enabledFeatures map.
     */
    override fun isFeatureFlagEnabled(featureFlag: TransitionalFeatureFlag): Boolean {
        return enabledFeatures.getOrFallback(featureFlag)
    }
}
