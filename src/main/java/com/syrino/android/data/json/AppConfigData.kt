/*
 * Holds the boot configuration that Gson fills from the server's JSON. A field whose key is absent
 * keeps its initializer value. Callers read the fields directly. isEmpty tells a filled config
 * from one that lacks a primary network id.
 */
package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/**
 * The app's configuration as the server sends it at boot: the network the app is built for, the
 * server's clock, the links of the app's help and legal pages, and the limits the app works
 * within.
 */
class AppConfigData : JsonData() {
    /**
     * -1 is the sentinel that isEmpty checks, so a config carrying an id of -1 reads as empty.
     */
    @JvmField @SerializedName("primary_network_id") var primaryNetworkId: Long = -1L
    @JvmField @SerializedName("maintenance_message_url") var maintenanceMessageUrl: String = ""
    @JvmField @SerializedName("boot_message") var bootMessage: String = ""
    @JvmField @SerializedName("conversation_page_size") var conversationPageSize: Int = 20
    /**
     * Counted in seconds, not milliseconds; 60 by default.
     */
    @JvmField @SerializedName("new_activity_throttle_seconds") var newActivityThrottleSeconds: Long = 60
    @JvmField @SerializedName("server_time") var serverTime: String = ""
    @JvmField @SerializedName("help_page_link") var helpPageLink: String = ""
    @JvmField @SerializedName("report_problem_link") var reportProblemLink: String = ""
    @JvmField @SerializedName("terms_of_use_link") var termsOfUseLink: String = ""
    @JvmField @SerializedName("privacy_policy_link") var privacyPolicyLink: String = ""
    @JvmField @SerializedName("subscription_apple_manage_link") var subscriptionAppleManageLink: String = ""
    @JvmField @SerializedName("post_detail_css") var postDetailCss: String = ""
    @JvmField @SerializedName("post_detail_css_override") var postDetailCssOverride: String = ""
    /**
     * Lower crop aspect-ratio bound; with the upper one below, the defaults allow ratios from 0.5
     * up to 2.
     */
    @JvmField @SerializedName("minimum_image_cropping_aspect_ratio") var minimumImageCroppingAspectRatio: Float = 0.5f
    @JvmField @SerializedName("maximum_image_cropping_aspect_ratio") var maximumImageCroppingAspectRatio: Float = 2f
    @JvmField @SerializedName("maximum_question_post_length") var maximumQuestionPostLength: Int = 280
    @JvmField @SerializedName("last_seen_feed_ids_cap") var lastSeenFeedIdsCap: Int = 10
    @JvmField @SerializedName("highlighted_hashtag_page_size") var highlightedHashtagPageSize: Int = 10
    /**
     * Counted in minutes; 5 by default.
     */
    @JvmField @SerializedName("event_indicator_fetch_ttl_minutes") var eventIndicatorFetchTimeToLiveMinutes: Int = 5
    @JvmField @SerializedName("enable_bug_reporter") var enableBugReporter: Boolean = false

    /**
     * Only the sentinel id is checked, so a config that has links but no primary_network_id still
     * counts as empty.
     */
    override fun isEmpty(): Boolean = primaryNetworkId == -1L
}
