/*
 * Holds the signed-in member's session state as Gson reads it from JSON: each @SerializedName
 * field takes its key's value, and a key the response lacks leaves the initializer's value, so ids
 * read -1, lists and maps read empty and each flag keeps its own default. Gson neither reads nor
 * writes the two @Transient maps.
 */
package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.user.MembershipData
import com.syrino.android.features.invite.data.AmbassadorLevel
import com.syrino.android.features.invite.data.AmbassadorProgressData

/**
 * The signed-in member as the session endpoints send it: their profile, their place in the network
 * and its spaces, what they saved, followed, muted and blocked, their settings and the state of
 * their payments. [newUserToken] is set by sign-in and sign-up.
 */
open class UserData : MemberData() {
    @JvmField @SerializedName("new_user_token") var newUserToken: String = ""
    @JvmField @SerializedName("membership") var membership: MembershipData = MembershipData()
    @JvmField @SerializedName("flex_space_ids") var flexSpaceIds: List<Long> = emptyList()
    @JvmField @SerializedName("host_of") var hostOf: List<Long> = emptyList()
    @JvmField @SerializedName("moderator_of") var moderatorOf: List<Long> = emptyList()
    @JvmField @SerializedName("saved_post_ids") var savedPostIds: List<Long> = emptyList()
    @JvmField @SerializedName("commented_post_ids") var commentedPostIds: List<Long> = emptyList()
    @JvmField @SerializedName("muted_post_ids") var mutedPostIds: List<Long> = emptyList()
    @JvmField @SerializedName("has_muted_before") var hasMutedBefore: Boolean = false
    @JvmField @SerializedName("answered_poll_ids") var answeredPollIds: List<Long> = emptyList()
    @JvmField @SerializedName("followed_member_ids") var followedMemberIds: List<Long> = emptyList()
    @JvmField @SerializedName("blacklisted_member_ids") var blacklistedMemberIds: List<Long> = emptyList()
    /**
     * This flag and the next have separate keys, so one can be true while the other is false, and
     * neither changes blacklistedMemberIds.
     */
    @JvmField @SerializedName("is_globally_blacklisted") var isGloballyBlacklisted: Boolean = false
    @JvmField @SerializedName("is_network_blacklisted") var isNetworkBlacklisted: Boolean = false
    @JvmField @SerializedName("muted_space_chat_ids") var mutedSpaceChatIds: List<Long> = emptyList()
    @JvmField @SerializedName("notification_disabled_space_ids") var notificationDisabledSpaceIds: List<Long> = emptyList()
    /**
     * Keyed by the JSON object's own keys; a key absent from the map has no entry, so get returns
     * null rather than false.
     */
    @JvmField @SerializedName("notification_delivery_settings") var notificationDeliverySettings: Map<String, Boolean> = emptyMap()
    /**
     * Like gifAutoplayEnabled, isDefaultAvatar, hasAcceptedPrivacyPolicy and
     * showWelcomeChecklistDetail, this defaults to true, so a response that omits the key reads as
     * on.
     */
    @JvmField @SerializedName("show_muted_conversations") var showMutedConversations: Boolean = true
    @JvmField @SerializedName("show_only_private_conversations") var showOnlyPrivateConversations: Boolean = false
    @JvmField @SerializedName("gif_autoplay_enabled") var gifAutoplayEnabled: Boolean = true
    @JvmField @SerializedName("unread_chat_count") var unreadChatCount: Int = 0
    @JvmField @SerializedName("unread_notification_count") var unreadNotificationCount: Int = 0
    @JvmField @SerializedName("greyscale_avatar_url") var greyscaleAvatarUrl: String = ""
    @JvmField @SerializedName("is_default_avatar") var isDefaultAvatar: Boolean = true
    @JvmField @SerializedName("background_url") var backgroundUrl: String = ""
    /**
     * -1 means no introduction, the sentinel used for absent ids throughout these data classes.
     */
    @JvmField @SerializedName("introduction_id") var introductionId: Long = -1L
    @JvmField @SerializedName("has_guessed_location") var hasGuessedLocation: Boolean = false
    /**
     * These feed ids arrive as strings, unlike the numeric id lists above.
     */
    @JvmField @SerializedName("last_seen_feed_ids") var lastSeenFeedIds: List<String> = emptyList()
    @JvmField @SerializedName("used_intercom") var usedIntercom: Boolean = false
    @JvmField @SerializedName("intercom_hash") var intercomHash: String = ""
    /**
     * Reads the same mfa_required key as UserTokenData; mfaTotpSetup further down also shares the
     * mfa_totp_setup key with it.
     */
    @JvmField @SerializedName("mfa_required") var isMFARequired: Boolean = false
    /**
     * Defaults true while the strict-policy flag below defaults false: a response missing both
     * keys counts as accepting the ordinary policy but not the strict one.
     */
    @JvmField @SerializedName("accepted_privacy_policy") var hasAcceptedPrivacyPolicy: Boolean = true
    @JvmField @SerializedName("accepted_strict_privacy_policy") var hasAcceptedStrictPrivacyPolicy: Boolean = false
    @JvmField @SerializedName("show_welcome_checklist_detail") var showWelcomeChecklistDetail: Boolean = true
    @JvmField @SerializedName("has_active_apple_subscription") var hasActiveAppleSubscription: Boolean = false
    /**
     * isPastDueSubscriptionApple and pastDueBundleName come in separate keys, and no code here
     * ties them to this flag, so each can be read on its own.
     */
    @JvmField @SerializedName("has_past_due_subscription") var hasPastDueSubscription: Boolean = false
    @JvmField @SerializedName("past_due_subscription_apple") var isPastDueSubscriptionApple: Boolean = false
    @JvmField @SerializedName("past_due_bundle_name") var pastDueBundleName: String = ""
    @JvmField @SerializedName("needs_payment_authorization") var needsPaymentAuthorization: Boolean = false
    @JvmField @SerializedName("has_purchases_or_subscriptions") var hasPurchasesOrSubscriptions: Boolean = false
    @JvmField @SerializedName("has_pending_bundles") var hasPendingBundles: Boolean = false
    /**
     * Holds one AmbassadorProgressData object, a different type from the AmbassadorLevel entries
     * of ambassadorLevels below.
     */
    @JvmField @SerializedName("ambassador_level") var ambassadorLevel: AmbassadorProgressData = AmbassadorProgressData()
    @JvmField @SerializedName("num_referrals") var numReferrals: Int = 0
    @JvmField @SerializedName("ambassador_levels") var ambassadorLevels: List<AmbassadorLevel> = emptyList()
    /** The member's answers to events given on this device, by occurrence id and by event id. */
    @Transient @JvmField var rsvpsInstanceMap: MutableMap<Long, com.syrino.android.features.events.api.RsvpResponse> = HashMap()
    @Transient @JvmField var rsvpsMap: MutableMap<Long, com.syrino.android.features.events.api.RsvpResponse> = HashMap()
    @JvmField @SerializedName("greeting_popup_url") var greetingPopupUrl: String = ""
    @JvmField @SerializedName("has_canceling_network_subscription") var hasCancelingNetworkSubscription: Boolean = false
    @JvmField @SerializedName("mfa_totp_setup") var mfaTotpSetup: Boolean = false
    /** The network's profile questions with the member's answers. */
    @JvmField @SerializedName("custom_fields") var customFields: List<com.syrino.android.features.customfields.models.CustomField> = emptyList()

    /** Whether the member has a payment method on file that the payment provider has verified. */
    @JvmField @SerializedName("is_payment_method_verified") var paymentMethodVerified: Boolean = false

    /**
     * Returns paymentMethodVerified as it stands; nothing is cached, so a later write to the field
     * shows at once.
     */
    fun isPaymentMethodVerified(): Boolean = paymentMethodVerified
}
