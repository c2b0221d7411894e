/*
 * Models a space whose current user can hold a host, moderator or member role, and decides from
 * that role and the space's feature flags what the user may create, compose or stream live. Each
 * role check takes one of two paths: when the current network has the PRIVACY_BREAKDOWN
 * transitional flag on, it asks the current User; otherwise it maps the stored role. The nested
 * EMPTY object is a placeholder that answers false, empty or -1 for everything. The companion
 * object acts as the repository: it looks spaces up in the shared Spaces cache and falls back to
 * EMPTY, or loads them and then reports the result through callbacks.
 */
package com.syrino.android.app.models.spaces.api

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.FeatureFlag
import com.syrino.android.app.models.spaces.FeatureFlagContainer
import com.syrino.android.app.models.spaces.SpaceRepository
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.app.models.spaces.features.api.Discovery
import com.syrino.android.app.models.spaces.features.api.Event
import com.syrino.android.app.models.spaces.features.api.Feature
import com.syrino.android.app.models.spaces.features.api.Feed
import com.syrino.android.app.models.spaces.features.api.MemberList
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.data.constants.BundlePlanType
import com.syrino.android.data.constants.SpacePrivacy
import com.syrino.android.data.constants.UserRole
import com.syrino.android.data.json.HeaderVideoData
import com.syrino.android.data.json.SiloData
import com.syrino.android.data.json.ThemeData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.models.User
import com.syrino.android.extensions.empty
import com.syrino.android.extensions.isDarkMode
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature
import com.syrino.android.features.flexspaces.data.pusher.FlexSpaceFeaturesReorderedData
import com.syrino.android.presenters.utils.SubscriptionHandler

/**
 * Implementers supply the data members. The default members here combine them with
 * isFeatureFlagEnabled from FeatureFlagContainer to work out roles, permissions and which avatar
 * to show.
 */
interface OwnableSpace : Space, FeatureFlagContainer
{
    @Deprecated("Use getAvatarUrl(context: Context) instead")
    val lightAvatarUrl: String

    @Deprecated("Use getAvatarUrl(context: Context) instead")
    val darkAvatarUrl: String

    // region Avatar

    fun getAvatarUrl(context: Context): String = if (context.isDarkMode()) darkAvatarUrl else lightAvatarUrl

    // The Compose getter reads dark mode from MNTheme, so the in-app theme picks the avatar rather
    // than a Context. JvmName fixes the JVM getter name, and the Suppress annotation silences the
    // INAPPLICABLE_JVM_NAME diagnostic that this interface member would otherwise raise.
    @Suppress("INAPPLICABLE_JVM_NAME")
    val avatarUrlForCompose: String
        @Composable
        @JvmName("getAvatarUrlForCompose")
        get() = if (MNTheme.colors.isDarkMode) darkAvatarUrl else lightAvatarUrl

    // Unlike the two getters above, this picks neither URL now; it hands both to
    // MNString.forLightDarkMode, which resolves the choice later.
    val avatarUrl: MNString
        get() = MNString.forLightDarkMode(lightAvatarUrl, darkAvatarUrl)

    // endregion

    // region Bundles / Suggested Plans

    @Deprecated(DONT_USE_SUGGESTED_PLAN_FIELDS)
    val suggestedPlan: PlanData

    @Deprecated(DONT_USE_SUGGESTED_PLAN_FIELDS)
    val suggestedPlanBundlePlanType: BundlePlanType?

    fun bundleCount(): Int

    // endregion

    val headerImageUrl: String

    val subtitle: String

    val companyUrl: String

    val ambassadorLink: MNString

    val ambassadorReferralsTitle: MNString

    val memberCount: Int

    val hostCount: Int

    val settingsMembersLink: String

    val eventCreationLink: String

    val overrideTheme: ThemeData

    override val theme: ThemeData

    fun fetchTrackingInfoIfNeeded()

    // region Spaces

    val features: List<Feature<*>>

    val feedFeature: Feed<*>

    val eventFeature: Event<*>

    val discoveryFeature: Discovery<*>

    val memberListFeature: MemberList<*>

    // endregion

    val groupManagementTitle: MNString

    val brandBannerOnHeaderUrl: MNString

    val brandBannerUrl: MNString

    val headerVideo: HeaderVideoData

    fun hasHeaderVideo(): Boolean

    val backgroundImageUrl: String

    val hasBackgroundImage: Boolean

    val isBackgroundImageFixedRatio: Boolean

    // region Silo Roles

    val hasCustomRoleSilos: Boolean

    val hostSiloName: String

    fun getHostSiloPart(siloPart: SiloData.SiloPart): String

    val moderatorSiloName: String

    val contributorSiloName: String

    // endregion

    fun allowNativeCompose(): Boolean = canCreateAny("tip", "poll")

    // Passes if any one of the four types passes canCreate. For example, with the feed disabled
    // but events allowed, allowCompose is true while allowNativeCompose, which checks only tip and
    // poll, is false.
    fun allowCompose(): Boolean = canCreateAny("tip", "article", "poll", "event")

    val inviteTitleString: MNString

    val attributionDisplayName: String

    val networkId: Long

    // region Privacy

    @Deprecated(PRIVATE_AS_A_CONCEPT_IS_DEPRECATED)
    val isPrivate: Boolean
        get() = privacy == SpacePrivacy.PRIVATE

    // Each of these is a plain equality test on privacy. For EMPTY, privacy is INVALID, so all
    // four are false.
    @Deprecated(OWNABLE_SPACE_PRIVACY_IS_DEPRECATED)
    val isPublic: Boolean
        get() = privacy == SpacePrivacy.PUBLIC

    @Deprecated(OWNABLE_SPACE_PRIVACY_IS_DEPRECATED)
    val isSecret: Boolean
        get() = privacy == SpacePrivacy.SECRET

    @Deprecated(OWNABLE_SPACE_PRIVACY_IS_DEPRECATED)
    val isPaid: Boolean
        get() = privacy == SpacePrivacy.PAID

    val hasSpaceAboutPlanAccess: Boolean

    val isDiscoverable: Boolean

    val isJoinable: Boolean

    val isExplorable: Boolean

    val isAccessGated: Boolean
    
    @Deprecated(OWNABLE_SPACE_PRIVACY_IS_DEPRECATED)
    val privacy: SpacePrivacy

    // endregion

    val isHost: Boolean
        get() = if (Network.current().isFeatureFlagEnabled(TransitionalFeatureFlag.PRIVACY_BREAKDOWN))
            // The flag is read from Network.current(), not from this space, so every space flips
            // path together when the network's flag changes.
            User.current().isHostOf(this)
        else when (role)
        {
            // This when has no else branch, so adding a UserRole value stops it compiling until
            // the new value is placed. The same holds for isModerator and isMember.
            UserRole.OWNER, UserRole.ADMIN, UserRole.HOST -> true
            UserRole.MODERATOR,
            UserRole.CONTRIBUTOR,
            null                -> false
        }

    // On the role path isModerator already counts hosts, so there this equals isModerator alone.
    val isHostOrModerator: Boolean
        get() = isHost || isModerator

    val isModerator: Boolean
        get() = if (Network.current().isFeatureFlagEnabled(TransitionalFeatureFlag.PRIVACY_BREAKDOWN))
            User.current().isModeratorOf(this)
        else when (role)
        {
            // Every host role also counts as a moderator, so raising a user to HOST never removes
            // moderator rights.
            UserRole.OWNER, UserRole.ADMIN, UserRole.HOST,
            UserRole.MODERATOR -> true
            UserRole.CONTRIBUTOR,
            null               -> false
        }

    val isMember: Boolean
        get() = if (Network.current().isFeatureFlagEnabled(TransitionalFeatureFlag.PRIVACY_BREAKDOWN))
            User.current().isMemberOf(this)
        else when (role)
        {
            // Any non-null role makes the user a member; null means they are not one.
            UserRole.OWNER, UserRole.ADMIN, UserRole.HOST,
            UserRole.MODERATOR,
            UserRole.CONTRIBUTOR -> true
            null                 -> false
        }

    // These three read this space's own flags through FeatureFlagContainer, unlike the role
    // checks, which read the network's flag.
    val isBillingAddressRequired: Boolean
        get() = isFeatureFlagEnabled(FeatureFlag.REQUIRE_MEMBER_BILLING_ADDRESS)

    val isTaxEnabled: Boolean
        get() = isFeatureFlagEnabled(FeatureFlag.TAX_ENABLED)

    val isTaxInclusive: Boolean
        get() = isFeatureFlagEnabled(FeatureFlag.TAX_INCLUSIVE)

    @Deprecated("Membership status will not be based on Role after P&P PRIVACY_BREAKDOWN. This field can becompletely removed.")
    val role: UserRole?

    val isStreaksEnabled: Boolean

    val isGamificationPointsEnabled: Boolean

    fun buildMemberCountText(): MNString

    fun buildInfoText(): MNString

    // Uses the first feature whose OwnableSpaceFeature equals the argument and falls back to the
    // default name when none matches. EMPTY has no features, so it always gets the default.
    fun getFeatureName(feature: OwnableSpaceFeature?): MNString =
        features.find { it.toOwnableSpaceFeature() == feature }?.name
            ?: OwnableSpaceFeature.getDefaultName(feature)

    // Returns false when no feature matches, rather than failing.
    fun isFeatureEnabled(feature: OwnableSpaceFeature?): Boolean =
        features.find { it.toOwnableSpaceFeature() == feature }?.isEnabled ?: false

    fun reorderFeatureTabs(data: FlexSpaceFeaturesReorderedData)

    fun canCreateSpace(spaceType: String?): Boolean

    // Events may be created even when the feed is disabled
    fun canCreate(postType: String?): Boolean =
        (feedFeature.isEnabled || (postType == "event"))
            && when (postType)
        {
            // The outer gate needs the feed enabled, except for "event". Each post type then needs
            // its content flag, plus either host or moderator rights or membership with the
            // matching member-creation flag. For example, a member with POSTS on and
            // MEMBER_POST_CREATION off is refused "tip", while a host in the same space passes.
            // Page types need a FlexSpace with that page feature on and a host or moderator.
            // Introductions and prompts need only membership. Null and unknown types are refused.
            null           -> false
            "tip"          -> isFeatureFlagEnabled(FeatureFlag.POSTS) && (isHostOrModerator || (isMember && isFeatureFlagEnabled(FeatureFlag.MEMBER_POST_CREATION)))
            "article"      -> isFeatureFlagEnabled(FeatureFlag.ARTICLES) && (isHostOrModerator || (isMember && isFeatureFlagEnabled(FeatureFlag.MEMBER_ARTICLE_CREATION)))
            "event"        -> isFeatureFlagEnabled(FeatureFlag.EVENTS) && (isHostOrModerator || (isMember && isFeatureFlagEnabled(FeatureFlag.MEMBER_EVENT_CREATION)))
            "poll"         -> isFeatureFlagEnabled(FeatureFlag.POLLS) && (isHostOrModerator || (isMember && isFeatureFlagEnabled(FeatureFlag.MEMBER_POLL_CREATION)))
            "space_page"   -> (this as? FlexSpace)?.spacePageFeature?.isEnabled == true && isHostOrModerator
            "event_page"   -> (this as? FlexSpace)?.eventPageFeature?.isEnabled == true && isHostOrModerator
            "introduction",
            "prompt"       -> isMember
            else           -> false
        }

    // Stops at the first type that passes, and returns false when called with no types.
    fun canCreateAny(vararg postTypes: String) = postTypes.any { canCreate(it) }

    fun hasArticleCreationLink(): Boolean

    fun hasEventCreationLink(): Boolean

    // This reads the current User's own isHost and isModerator, not this space's isHost and
    // isModerator members, and it reads the moderator flag from the network.
    val canCurrentUserGoLive: Boolean
        get()
        {
            // Going live is refused when Chime is unavailable, or when the network already lists
            // an online live session for this space.
            if (!AppUtil.hasChimeAvailable() || Network.current().onlineLiveSpaces.hasOnlineLive(this))
            {
                return false
            }
            val moderatorCanGoLive = User.current().isModerator
                && Network.current().isFeatureFlagEnabled(FeatureFlag.MODERATOR_LIVE_STREAM_CREATION)
            return User.current().isHost || moderatorCanGoLive
        }

    // region Invite Member to Network

    val inviteLink: String

    fun canInvite(): Boolean

    val calendarLink: String

    // endregion

    val settingsLink: String

    @Deprecated(DONT_USE_SUGGESTED_PLAN_FIELDS)
    val isSuggestedPlanNonpaid: Boolean

    @Deprecated(DONT_USE_SUGGESTED_PLAN_FIELDS)
    val isSuggestedPlanTokenGated: Boolean

    @Deprecated(DONT_USE_SUGGESTED_PLAN_FIELDS)
    val isSuggestedPlanSubscription: Boolean

    @Deprecated(DONT_USE_SUGGESTED_PLAN_FIELDS)
    val isSuggestedPlanBundleTypeMultiple: Boolean

    @Deprecated(DONT_USE_SUGGESTED_PLAN_FIELDS)
    val isSuggestedPlanFree: Boolean

    @Deprecated(DONT_USE_SUGGESTED_PLAN_FIELDS)
    val isSuggestedPlanBundleMultiple: Boolean

    @Deprecated(DONT_USE_SUGGESTED_PLAN_FIELDS)
    val isSuggestedPlanBundleHasMultiplePlans: Boolean

    @Deprecated(DONT_USE_SUGGESTED_PLAN_FIELDS)
    fun hasSuggestedPlan(): Boolean

    // region Space About

    fun showSpaceAbout(
        onSuccess: MNAction = MNAction { },
        onError: MNConsumer<CommandError> = MNConsumer<CommandError> { }
    )
    {
        // Builds the about popup through ContentController; go() launches it. Hosts skip the plan
        // about page. The default handlers do nothing.
        ContentController.selectSpaceForAboutPopup(this)
            .withForceSkipPlanAboutPage(User.current().isHost)
            .withSuccessHandler(onSuccess)
            .withErrorHandler(onError)
            .go()
    }

    fun showSpaceAbout(
        onSuccess: MNAction,
        onError: MNConsumer<CommandError>,
        onDismiss: MNConsumer<Intent>,
        scrollToBottom: Boolean?
    )
    {
        // The `!!` throws if scrollToBottom is null, so callers must pass true or false even
        // though the type allows null. This overload also attaches a dismiss listener.
        ContentController.selectSpaceForAboutPopup(this)
            .withForceSkipPlanAboutPage(User.current().isHost)
            .withScrolledToBottom(scrollToBottom!!)
            .withDismissListener(onDismiss)
            .withSuccessHandler(onSuccess)
            .withErrorHandler(onError)
            .go()
    }

    // endregion

    /**
     * Placeholder space: every flag is false, every role and plan type null,
     * every count and id -1 and every link empty.
     */
    object EMPTY : OwnableSpace, Space by Space.EMPTY
    {
        // Role members are fixed to false here, overriding the flag-based getters, so EMPTY never
        // consults Network or User for roles.
        override val isHost = false

        override val isModerator = false

        override val isMember = false

        @Deprecated("Membership status will not be based on Role after P&P PRIVACY_BREAKDOWN. This field can be completely removed.")
        override val role: UserRole? = null

        // Fixed to false, which skips the Chime and live-session checks completely.
        override val canCurrentUserGoLive = false

        override val feedFeature: Feed<*> = Feed.EMPTY

        override val eventFeature: Event<*> = Event.EMPTY

        override val discoveryFeature: Discovery<*> = Discovery.EMPTY

        override val memberListFeature: MemberList<*> = MemberList.EMPTY

        override val subtitle = String.empty()

        override val companyUrl = String.empty()

        override val ambassadorLink: MNString = MNString.EMPTY

        // This chain, running through groupManagementTitle, the brand banners and
        // inviteTitleString, all resolves to MNString.EMPTY. Object properties initialise top to
        // bottom, so each link must refer only to one declared above it. A forward reference would
        // read null during initialisation.
        override val ambassadorReferralsTitle = ambassadorLink

        // -1 marks "unknown" for the counts, networkId and bundleCount. Code that totals or
        // displays these must treat -1 as a sentinel.
        override val memberCount = -1

        override val hostCount = -1

        override val networkId: Long = -1

        override val hasBackgroundImage = false

        override val isBackgroundImageFixedRatio = false

        override val hasCustomRoleSilos: Boolean = false

        override val headerImageUrl = String.empty()

        @Deprecated("Use getAvatarUrl(context: Context) instead")
        override val lightAvatarUrl = String.empty()

        @Deprecated("Use getAvatarUrl(context: Context) instead")
        override val darkAvatarUrl = String.empty()

        @Deprecated(OWNABLE_SPACE_PRIVACY_IS_DEPRECATED)
        override val privacy = SpacePrivacy.INVALID

        override val isDiscoverable: Boolean = false

        override val isJoinable: Boolean = false

        override val isExplorable: Boolean = false

        override val isAccessGated: Boolean = false

        override val hasSpaceAboutPlanAccess: Boolean = false

        override val settingsLink = String.empty()

        override val settingsMembersLink = String.empty()

        override val calendarLink = String.empty()

        override val eventCreationLink = String.empty()

        override val groupManagementTitle = ambassadorReferralsTitle

        override val brandBannerOnHeaderUrl = groupManagementTitle

        override val brandBannerUrl = brandBannerOnHeaderUrl

        override val backgroundImageUrl = String.empty()

        override val hostSiloName = String.empty()

        override val moderatorSiloName = String.empty()

        override val contributorSiloName = String.empty()

        override val isStreaksEnabled: Boolean = false

        override val isGamificationPointsEnabled: Boolean = false

        override val attributionDisplayName = String.empty()

        override val headerVideo = HeaderVideoData()

        override val features = listOf<Feature<*>>()

        override val inviteLink = String.empty()

        override val inviteTitleString = brandBannerUrl

        @Deprecated(DONT_USE_SUGGESTED_PLAN_FIELDS)
        override val suggestedPlan = PlanData()

        @Deprecated(DONT_USE_SUGGESTED_PLAN_FIELDS)
        override val suggestedPlanBundlePlanType: BundlePlanType? = null

        @Deprecated(DONT_USE_SUGGESTED_PLAN_FIELDS)
        override val isSuggestedPlanBundleHasMultiplePlans: Boolean = false

        @Deprecated(DONT_USE_SUGGESTED_PLAN_FIELDS)
        override val isSuggestedPlanSubscription: Boolean = false

        @Deprecated(DONT_USE_SUGGESTED_PLAN_FIELDS)
        override val isSuggestedPlanNonpaid: Boolean = false

        @Deprecated(DONT_USE_SUGGESTED_PLAN_FIELDS)
        override val isSuggestedPlanTokenGated: Boolean = false

        @Deprecated(DONT_USE_SUGGESTED_PLAN_FIELDS)
        override val isSuggestedPlanBundleTypeMultiple: Boolean = false

        @Deprecated(DONT_USE_SUGGESTED_PLAN_FIELDS)
        override val isSuggestedPlanBundleMultiple: Boolean = false

        @Deprecated(DONT_USE_SUGGESTED_PLAN_FIELDS)
        override val isSuggestedPlanFree: Boolean = false

        override val overrideTheme = ThemeData()

        override fun bundleCount(): Int = -1

        override fun buildMemberCountText(): MNString = MNString.EMPTY

        override fun buildInfoText(): MNString = MNString.EMPTY

        override fun fetchTrackingInfoIfNeeded() {}

        // With both flag overloads false and isMember false, canCreate refuses every post type for
        // EMPTY whatever state its feed is in.
        override fun isFeatureFlagEnabled(featureFlag: FeatureFlag): Boolean = false

        override fun isFeatureFlagEnabled(featureFlag: TransitionalFeatureFlag): Boolean = false

        override fun canCreateSpace(spaceType: String?): Boolean = false

        override fun reorderFeatureTabs(data: FlexSpaceFeaturesReorderedData) = Unit

        override fun hasEventCreationLink(): Boolean = false

        override fun hasHeaderVideo(): Boolean = false

        override fun canInvite(): Boolean = false

        override fun hasArticleCreationLink(): Boolean = false

        override fun getHostSiloPart(siloPart: SiloData.SiloPart): String = String.empty()

        @Deprecated(DONT_USE_SUGGESTED_PLAN_FIELDS, ReplaceWith("false"))
        override fun hasSuggestedPlan(): Boolean = false
    }

    // Implementing SpaceRepository lets callers write OwnableSpace.get(...) and
    // OwnableSpace.refresh(...) directly.
    companion object : SpaceRepository<OwnableSpace>
    {
        const val OWNABLE_SPACE_PRIVACY_IS_DEPRECATED =
            "As of Plans and Privacy project we will be removing all privacy from the app, and " +
            "replacing it with a combination of `open`/`plan access` and `isJoinable` checks."

        const val PRIVATE_AS_A_CONCEPT_IS_DEPRECATED =
            "As of Plans and Privacy project, all Private networks and spaces will be migrated " +
            "to Paid, and as such no longer exist as a concept. Once this migration takes place " +
            "all private-related wiring and strategies should be removed."

        const val DONT_USE_SUGGESTED_PLAN_FIELDS =
            "All of the included `suggestedPlan` namespaced fields should not live in the " +
            "OwnableSpace data model and instead be transitioned into a `suggested_bundle` " +
            "structure. This would simplify a large portion of logic across many screens. If " +
            "adding or using these fields is required for a new project please inquire as to if " +
            "the return on investment for taking on this data restructuring would be appropriate " +
            "for your squad and project!"

        /**
         * The link is rebuilt on every read from the current network's networkLink, so it follows
         * network switches. "ambassador" is appended directly, so any separator before it must
         * come from networkLink itself.
         */
        val AMBASSADOR_FALLBACK_TEMPLATE: String
            get() = "${Network.current().networkLink}ambassador?from_mighty_mobile_app=1&amp;muat=%24MUAT%24"

        /**
         * Never returns null: a missing id, or a cached space that is not ownable, yields EMPTY.
         * Callers test isValid, as refresh does below.
         */
        @JvmStatic
        override fun get(spaceId: Long): OwnableSpace =
            Spaces.get(spaceId) as? OwnableSpace ?: OwnableSpace.EMPTY

        /**
         * This reads Spaces directly rather than get(), so a cache hit calls onSuccess at once
         * without a network request. Tokens are used only when nothing ownable is cached.
         */
        @JvmStatic
        override fun getOrFetch(
            handler: SubscriptionHandler?,
            spaceId: Long,
            inviteToken: String?,
            referralToken: String?,
            onSuccess: MNConsumer<OwnableSpace>,
            onError: MNConsumer<CommandError>
        )
        {
            val space = Spaces.get(spaceId) as? OwnableSpace
            if (space != null)
            {
                onSuccess.accept(space)
            }
            else
            {
                refresh(handler, spaceId, inviteToken, referralToken, onSuccess, onError)
            }
        }

        /**
         * Loads the ownable space with [spaceId] again, without invite or referral token.
         */
        @JvmStatic
        fun refresh(handler: SubscriptionHandler?, spaceId: Long, onSuccess: MNConsumer<OwnableSpace>, onError: MNConsumer<CommandError>) =
            refresh(handler, spaceId, null, null, onSuccess, onError)

        /**
         * The result is checked with isValid, so EMPTY counts as missing.
         */
        @JvmStatic
        override fun refresh(
            handler: SubscriptionHandler?,
            spaceId: Long,
            inviteToken: String?,
            referralToken: String?,
            onSuccess: MNConsumer<OwnableSpace>,
            onError: MNConsumer<CommandError>
        )
        {
            // A valid cached space is refreshed in place, and that same instance is reported. In
            // that branch the invite and referral tokens are not passed on.
            when (val space = get(spaceId).takeIf { it.isValid })
            {
                // Loads by id with the tokens, then re-reads the cache on success. If the loaded
                // space is not ownable, onSuccess receives EMPTY.
                null -> Space.refresh(
                    handler,
                    spaceId,
                    inviteToken,
                    referralToken,
                    { onSuccess.accept(get(spaceId)) },
                    onError
                )
                else -> space.refresh(
                    handler,
                    { onSuccess.accept(space) },
                    onError
                )
            }
        }
    }
}
