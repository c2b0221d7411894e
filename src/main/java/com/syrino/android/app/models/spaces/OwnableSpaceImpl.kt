/*
 * Implements the OwnableSpace getters shared by networks and flex spaces on top of the server data
 * record. Most getters read a field directly. Others fall back when a field is blank (dark avatar,
 * brand banners, background image, silo names, ambassador link) or combine several fields into one
 * answer (suggested-plan flags, access gating, role). Some answers come from the current network
 * rather than this space, such as the branding theme, the info text and the article link.
 * reorderFeatureTabs changes the data in place and tells observers through notifyChange.
 * Subclasses supply the feed, event, discovery and member-list features that features and
 * fetchTrackingInfoIfNeeded use.
 */
package com.syrino.android.app.models.spaces

import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.spaces.features.api.Feature
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.constants.BundlePlanType
import com.syrino.android.data.constants.BundleType
import com.syrino.android.data.constants.PricingType
import com.syrino.android.data.constants.SpacePrivacy
import com.syrino.android.data.constants.SpaceType
import com.syrino.android.data.constants.UserRole
import com.syrino.android.data.json.HeaderVideoData
import com.syrino.android.data.json.SiloData
import com.syrino.android.data.json.ThemeData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.json.space.OwnableSpaceData
import com.syrino.android.features.flexspaces.data.pusher.FlexSpaceFeaturesReorderedData

/**
 * What networks and flex spaces share: their fields read from their [OwnableSpaceData], their
 * feature flags and the member's role in them. Subclasses give the features.
 */
@Suppress("OVERRIDE_DEPRECATION")
abstract class OwnableSpaceImpl<T : OwnableSpaceData>(data: T) : SpaceImpl<T>(data), OwnableSpace
{
    override val lightAvatarUrl: String
        get() = data.avatarImageUrl

    // Falls back to the light avatar when no dark-mode avatar is set.
    override val darkAvatarUrl: String
        get() = data.avatarDarkModeUrl.ifBlank { data.avatarImageUrl }

    // region Bundles / Suggested Plans

    override val suggestedPlan: PlanData
        get() = data.suggestedPlan

    override val suggestedPlanBundlePlanType: BundlePlanType?
        get() = data.suggestedPlanBundlePlanType

    override fun bundleCount(): Int = data.bundleCount

    // The isSuggestedPlanNonpaid, TokenGated, Subscription and Free flags all check this first, so
    // an empty plan reads false for each of them.
    override fun hasSuggestedPlan(): Boolean = data.suggestedPlan.isNotEmpty

    override val isSuggestedPlanNonpaid: Boolean
        get() = hasSuggestedPlan() && data.suggestedPlan.isNonpaid()

    override val isSuggestedPlanTokenGated: Boolean
        get() = hasSuggestedPlan() && data.suggestedPlan.isTokenGated

    override val isSuggestedPlanSubscription: Boolean
        get() = hasSuggestedPlan() && data.suggestedPlanBundlePricingType == PricingType.RECURRING

    // Unlike the flags around it, this one and the two bundle flags below read the data without
    // checking hasSuggestedPlan.
    override val isSuggestedPlanBundleTypeMultiple: Boolean
        get() = data.suggestedPlanBundleType == BundleType.INTERNAL_MULTIPLE || data.suggestedPlanBundleType == BundleType.EXTERNAL_MULTIPLE

    override val isSuggestedPlanFree: Boolean
        get() = hasSuggestedPlan() && data.suggestedPlan.isFree()

    override val isSuggestedPlanBundleMultiple: Boolean
        get() = data.suggestedPlanBundleMultiple

    override val isSuggestedPlanBundleHasMultiplePlans: Boolean
        get() = data.suggestedPlanBundleHasMultiplePlans

    // endregion

    override val headerImageUrl: String
        get() = data.headerImageUrl

    override val subtitle: String
        get() = data.subtitle

    override val companyUrl: String
        get() = data.companyUrl

    // A blank link from the server is replaced by the interface's fallback template.
    override val ambassadorLink: MNString
        get() = MNString.fromString(data.ambassadorLink.ifBlank { OwnableSpace.AMBASSADOR_FALLBACK_TEMPLATE })

    override val ambassadorReferralsTitle: MNString
        get() = MNString.fromStringRes(R.string.space_ambassador_referrals_title)

    override val memberCount: Int
        get() = data.memberCount

    override val hostCount: Int
        get() = data.hostCount

    override val settingsMembersLink: String
        get() = data.settingsMembersLink

    override val theme: ThemeData
        get() = data.theme

    /**
     * The space's own theme when the network lets spaces brand themselves; otherwise the
     * network's.
     */
    override val overrideTheme: ThemeData
        get() = if (this is Network || Network.current().isFeatureFlagEnabled(FeatureFlag.ADVANCED_BRANDING)) data.theme
                else Network.current().theme

    // Only the feed and event features are asked for tracking info, not all four in features.
    override fun fetchTrackingInfoIfNeeded()
    {
        feedFeature.fetchTrackingInfoIfNeeded()
        eventFeature.fetchTrackingInfoIfNeeded()
    }

    override val features: List<Feature<*>>
        get() = listOf(feedFeature, eventFeature, discoveryFeature, memberListFeature)

    override val groupManagementTitle: MNString
        get() = MNString.fromStringRes(R.string.space_group_management_title, siloName)

    // Light mode uses the on-color banner. Dark mode uses the dark banner, or the on-color banner
    // when the dark one is blank.
    override val brandBannerOnHeaderUrl: MNString
        get() = MNString.forLightDarkMode(data.brandBannerOnColorUrl, data.brandBannerOnDarkUrl.ifBlank { data.brandBannerOnColorUrl })

    // Same light/dark pairing as the header banner, but the fallback here is the on-white banner.
    override val brandBannerUrl: MNString
        get() = MNString.forLightDarkMode(data.brandBannerOnWhiteUrl, data.brandBannerOnDarkUrl.ifBlank { data.brandBannerOnWhiteUrl })

    override val headerVideo: HeaderVideoData
        get() = data.headerVideo

    override fun hasHeaderVideo(): Boolean = data.headerVideo.isNotEmpty

    // Prefers the fixed-ratio URL. isBackgroundImageFixedRatio is true exactly when that URL is
    // the one used.
    override val backgroundImageUrl: String
        get() = data.backgroundImageBannerFixedRatioUrl.ifBlank { data.backgroundImageBannerUrl }

    // True when either background URL is set.
    override val hasBackgroundImage: Boolean
        get() = backgroundImageUrl.isNotBlank()

    override val isBackgroundImageFixedRatio: Boolean
        get() = data.backgroundImageBannerFixedRatioUrl.isNotBlank()

    // region Silo Roles

    override val hasCustomRoleSilos: Boolean
        get() = data.hostSilo.isNotEmpty || data.moderatorSilo.isNotEmpty || data.contributorSilo.isNotEmpty

    override val hostSiloName: String
        get() = getHostSiloPart(SiloData.SiloPart.SINGULAR)

    // A blank custom part falls back to a string resource. SINGULAR takes the "host" resource and
    // any other part takes the plural one; for example, a blank PLURAL part gives
    // space_silo_hosts.
    override fun getHostSiloPart(siloPart: SiloData.SiloPart): String = data.hostSilo.get(siloPart).ifBlank {
        MNString.fromStringRes(if (siloPart == SiloData.SiloPart.SINGULAR) R.string.space_silo_host else R.string.space_silo_hosts).get(MBApplication.getContext())
    }

    // Only the singular form is read for moderators and contributors.
    override val moderatorSiloName: String
        get() = data.moderatorSilo.singular.ifBlank { MNString.fromStringRes(R.string.space_silo_moderator).get(MBApplication.getContext()) }

    override val contributorSiloName: String
        get() = data.contributorSilo.singular.ifBlank { MNString.fromStringRes(R.string.space_silo_contributor).get(MBApplication.getContext()) }

    // endregion

    override val inviteTitleString: MNString
        get() = MNString.fromStringRes(R.string.space_invite_title, data.name)

    override val attributionDisplayName: String
        get() = data.attributionDisplayName

    override val networkId: Long
        get() = data.networkId

    // region Privacy

    override val hasSpaceAboutPlanAccess: Boolean
        get() = data.hasSpaceAboutPlanAccess

    override val isDiscoverable: Boolean
        get() = data.isDiscoverable

    override val isJoinable: Boolean
        get() = data.isJoinable

    override val isExplorable: Boolean
        get() = data.isExplorable

    /** A space that only members who bought a plan may enter. */
    override val isAccessGated: Boolean
        get() = !data.isJoinable && !data.hasSpaceAboutPlanAccess && data.bundleCount > 0

    override val privacy: SpacePrivacy
        get() = data.privacy

    // endregion

    override val role: UserRole?
        get() = when
        {
            // Checked in order, so a member flagged as both host and member gets HOST. None of the
            // three flags gives null.
            data.isHost      -> UserRole.HOST
            data.isModerator -> UserRole.MODERATOR
            data.isMember    -> UserRole.CONTRIBUTOR
            else             -> null
        }

    // A missing key and a false value both read as disabled.
    override val isStreaksEnabled: Boolean
        get() = data.enabledFeatures[STREAKS] == true

    override val isGamificationPointsEnabled: Boolean
        get() = data.enabledFeatures[GAMIFICATION_POINTS] == true

    // memberCount is passed twice: once to choose the plural form and once as the number in the
    // text.
    override fun buildMemberCountText(): MNString = MNString.fromPluralStringRes(R.plurals.member_plural, memberCount, memberCount)

    /**
     * What kind of space this is and, unless the network hides it, how many members it has.
     */
    override fun buildInfoText(): MNString =
        if (Network.current().isFeatureFlagEnabled(FeatureFlag.HIDE_MEMBER_COUNT)) siloName.capitalizeFirstLetter()
        else siloName.capitalizeFirstLetter().append(" · ").append(buildMemberCountText())

    /**
     * Takes the tabs in the order (and with the names) a host gave them.
     */
    override fun reorderFeatureTabs(data: FlexSpaceFeaturesReorderedData)
    {
        // Events for other spaces are ignored. The tabs are written into the existing data object,
        // so notifyChange is what lets observers see the change.
        if (data.spaceId != id) return
        this.data.navigationTabs = data.navigationTabs
        notifyChange()
    }

    /**
     * Hosts and moderators make flex spaces; no other kind of space can be made in the app.
     */
    override fun canCreateSpace(spaceType: String?): Boolean = spaceType == SpaceType.FLEX_SPACE && isHostOrModerator

    // Reads the current network's link, not this space's.
    override fun hasArticleCreationLink(): Boolean = Network.current().articleCreationLink.isNotBlank()

    override fun hasEventCreationLink(): Boolean = eventCreationLink.isNotBlank()

    override val inviteLink: String
        get() = data.inviteLink

    // Needs both a non-blank invite link and membership.
    override fun canInvite(): Boolean = inviteLink.isNotBlank() && isMember

    override val calendarLink: String
        get() = data.calendarLink

    override val settingsLink: String
        get() = data.settingsLink

    // Both overloads answer from the data record.
    override fun isFeatureFlagEnabled(featureFlag: FeatureFlag): Boolean = data.isFeatureFlagEnabled(featureFlag)

    override fun isFeatureFlagEnabled(featureFlag: TransitionalFeatureFlag): Boolean = data.isFeatureFlagEnabled(featureFlag)

    companion object
    {
        /** The keys of the enabled features the space's streaks and points are read from. */
        const val STREAKS = "streaks"
        // Looked up as a key in data.enabledFeatures by isGamificationPointsEnabled.
        const val GAMIFICATION_POINTS = "gamification_points"
    }
}
