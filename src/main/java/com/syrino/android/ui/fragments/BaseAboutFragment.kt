/*
 * Builds the about page of a space: a header, hero text, an action area with a primary and a
 * secondary button, and optional cards for links, management and welcome posts. onSetupComponents
 * runs first and fixes the hero and action layout, then picks a call-to-action from feature flags,
 * membership, host status, privacy and the suggested plan. The show* and switchTo* methods only
 * change the shared button and text models and mark them dirty, so they depend on that layout
 * already being in place. The add*Card methods and setupHeader are separate steps a subclass calls
 * to fill in the rest of the page.
 */
package com.syrino.android.ui.fragments

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import app.callbacks2.GroupManagementHandler
import app.callbacks2.IndexedCallback
import com.syrino.android.R
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.FeatureFlag
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.constants.AboutLinkType
import com.syrino.android.data.constants.AvatarSize
import com.syrino.android.data.constants.BundlePlanType
import com.syrino.android.data.constants.LegacyButtonStyle
import com.syrino.android.data.constants.SpacePrivacy
import com.syrino.android.data.json.UserData
import com.syrino.android.data.models.User
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.feed.query.PinnedFeedQuery
import com.syrino.android.features.feed.screens.SwitchingCallbackConsumer
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.payments.PaymentUtils
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.presenters.utils.Log
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.LinkComponent
import com.syrino.android.ui.components.LinkModel
import com.syrino.android.ui.components.headers.DynamicTitleHeaderComponent
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarShape
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import app.callbacks.onboarding.SwitchingConsumer
import app.onboarding.MemberCountClickHandler
import textmodels.TextModelFactory

/**
 * Base for about pages of any OwnableSpace, with the recursive type parameter passed on to
 * BaseInfoFragment. The component fields below are created with the fragment and are reused by
 * every method, so any method that changes one of them affects what the others show.
 */
@SuppressLint("WrongConstant")
abstract class BaseAboutFragment<T : BaseAboutFragment<T>> : BaseInfoFragment<T>()
{
    /**
     * Every method here reads this space. A subclass must supply it before onSetupComponents or
     * setupHeader runs.
     */
    abstract val space: OwnableSpace

    /**
     * The header is created on first use. setupHeader fills its model, and onSetupComponents
     * installs it as the special header.
     */
    val headerComponent: DynamicTitleHeaderComponent by lazy {
        DynamicTitleHeaderComponent()
    }

    /**
     * Headline under the header. setSubText switches its bottom margin between spacing_xs and
     * spacing_s, depending on whether a subtext follows.
     */
    val subtitleComponent =
        TextComponent(TextModelFactory.fromStyle(R.style.NuggetHeadline)).apply {
            getModel().setColor(MNColor.black.ifDarkLight(MNColor.textPrimaryColor))
            withBottomMarginRes(R.dimen.spacing_xs)
        }

    /**
     * Secondary hero line. It stays empty until setSubText is called, and setSubText hides it
     * again when given empty text.
     */
    val subTextComponent =
        TextComponent(TextModelFactory.fromStyle(R.style.NuggetSubheadDetail)).apply {
            getModel().setColor(MNColor.grey_5.ifDarkLight(MNColor.textTertiaryColor))
        }

    val actionsContainer = ContainerComponent.create()

    /**
     * Filled call-to-action button. onSetupComponents and the show* methods give it its title and
     * click handler.
     */
    val primaryButton: LegacyButtonComponent = LegacyButtonComponent(LegacyButtonModel())
        .setStyle(LegacyButtonStyle.FILL_SPACE)

    /**
     * Status line placed under the primary button. onSetupComponents hides it, and only the
     * pending-invite and paid-plan branches show it.
     */
    val detailTextComponent =
        TextComponent(TextModelFactory.fromStyle(R.style.NuggetSubtitleDetail)).apply {
            getModel().setColor(MNColor.grey_1.ifDarkLight(MNColor.textPrimaryColor))
            withBottomMarginRes(R.dimen.spacing_detail_bottom)
        }

    /**
     * The link colour comes from the model's theme context as it is when the field is built,
     * before onSetupComponents sets the space as theme context.
     */
    val linkTextComponent =
        TextComponent(TextModelFactory.fromStyle(R.style.NuggetSubheadDetail)).apply {
            getModel().setColor(getModel().getThemeContext().linkColor)
        }

    /**
     * Outlined button placed last in the actions container. showAccessButton(false) is the only
     * code here that puts a title on it and shows it.
     */
    val secondaryButton: LegacyButtonComponent = LegacyButtonComponent(LegacyButtonModel())
        .setStyle(LegacyButtonStyle.OUTLINE_SPACE)

    /**
     * For a Network, membership means the user is inside the current network, which is the
     * negation of isOutsideOfCurrentNetwork. For any other space the check is left to
     * space.isMember. Only the legacy privacy path of onSetupComponents reads this property.
     */
    @Deprecated(
        message = "TODO P&P: Remove this unneeded method call when the PRIVACY_BREAKDOWN feature flag is being removed, project as it is an added step that [space.isMember] handles correctly now. Directly call that instead.",
        replaceWith = ReplaceWith("direct calls to [OwnableSpace.isMember]")
    )
    val isMember get(): Boolean = when (space) {
        is Network -> !isOutsideOfCurrentNetwork
        else -> space.isMember
    }

    /**
     * True if any one of three holds: no session is logged in, the space is a Network other than
     * Network.current(), or external onboarding is active. For example, a logged-in user looking
     * at the network with the current id, with no external onboarding, gets false.
     */
    val isOutsideOfCurrentNetwork
        get(): Boolean = !AppSession.isLoggedIn()
                || (space is Network && space.id != Network.current().id)
                || ExternalOnboarding.isActive

    /**
     * Resolves the resource and sends it to the String overload, so both overloads set the same
     * margins and visibility.
     */
    fun setSubText(@StringRes textResourceId: Int) {
        val title = resolveString(textResourceId)
        setSubText(title)
    }

    /**
     * Null and empty text are treated the same.
     */
    fun setSubText(text: String?) {
        val detailComp = subTextComponent
        val titleComp = subtitleComponent

        // With no text, the subtext is hidden and the headline goes back to the small spacing_xs
        // gap. With text such as "Members only", the headline gets spacing_s, the subtext gets
        // spacing_xs, and then the text is set and shown.
        if (text.isNullOrEmpty()) {
            titleComp.withBottomMarginRes(R.dimen.spacing_xs)
            detailComp.getModel().gone()
            return
        }

        titleComp.withBottomMarginRes(R.dimen.spacing_s)
        detailComp.withBottomMarginRes(R.dimen.spacing_xs)
        detailComp.getModel().setText(text.toMNString())
        detailComp.getModel().show()
    }

    /**
     * Builds one card titled with the space's silo name and adds one link row per entry in links,
     * in the order given. The same entry given twice adds its row twice. With no entries, the card
     * holds only its title. The finished card is returned so the caller can add more to it.
     */
    @Deprecated("TODO P&P: Remove this after PRIVACY_BREAKDOWN project.")
    fun addAboutCard(allowClick: Boolean, vararg links: AboutLinkType): ContainerComponent {
        val addedComponent = addCardedComponent(resolveString(R.string.about_card_title, space.siloName))

        for (type in links) {
            when (type) {
                AboutLinkType.INFO -> {
                    // `continue` skips to the next link type, so a Network gets no info row.
                    if (space is Network) continue

                    val nativeNuggetModel = LinkModel().apply {
                        setTitle(space.buildInfoText())
                        setThemeContext(space)
                        setAvatarSize(AvatarSize.SIZE_24)
                        setLeftAvatarUrl(Network.intermediate(true).avatarUrl.get(this@BaseAboutFragment))
                        setAvatarShape(SingleAvatarShape.SQUARE)
                    }

                    addedComponent.addChild(
                            LinkComponent(nativeNuggetModel)
                                .withDefaultHorizontalMargins()
                    )
                }
                AboutLinkType.LOCATION -> {
                    // The location row needs both the current network's LOCATION flag and a
                    // non-blank location. Otherwise nothing is added.
                    val isLocationEnabled = Network.current().isFeatureFlagEnabled(FeatureFlag.LOCATION)
                    if (isLocationEnabled && space.location.isNotBlank()) {
                        addedComponent
                            .addChild(
                                LinkComponent(
                                    LinkModel()
                                        .setLeftIconLocation()
                                        .setTitle(space.location)
                                ).withDefaultHorizontalMargins()
                            )
                    }
                }
                AboutLinkType.MEMBER_COUNT -> {
                    // The member count row is left out only when the user is not a host and the
                    // network hides member counts.
                    if (!User.current().isHost && Network.current().isFeatureFlagEnabled(FeatureFlag.HIDE_MEMBER_COUNT)) continue

                    // The row can only be clicked when external onboarding is off, the space is
                    // public or the user is a member, and the member list feature is enabled.
                    // Spaces that are not a FlexSpace, or have no such feature, count as enabled
                    // through `?: true`. The same flag goes to MemberCountClickHandler.
                    val isMemberListFeatureEnabled = !ExternalOnboarding.isActive
                            && (space.isPublic || space.isMember)
                            && (space as? FlexSpace)?.memberListFeature?.isEnabled ?: true

                    val memberCountModel = LinkModel()
                        .setLeftIconPerson()
                        .setTitle(space.buildMemberCountText())
                        .setRightIconChevronForward()
                        .setThemeContext(space)
                        .markEnabled(isMemberListFeatureEnabled)
                        .setOnClickHandler(MemberCountClickHandler(isMemberListFeatureEnabled, this, 6))

                    addedComponent
                        .addChild(
                            LinkComponent(memberCountModel)
                                .withDefaultHorizontalMargins()
                        )
                }
                AboutLinkType.WEBSITE_URL -> {
                    // A blank company URL or allowClick set to false drops the row. Because of
                    // that, markEnabled(allowClick) below is only ever called with true.
                    if (space.companyUrl.isBlank() || !allowClick) continue

                    addedComponent
                        .addChild(
                            LinkComponent(
                                LinkModel()
                                    .setLeftIconLink()
                                    .setRightIconChevronForward()
                                    .markEnabled(allowClick)
                                    .setTitle(R.string.global_website)
                                    .setThemeContext(space)
                                    .setOnClickHandler(AboutFragmentActionConsumer(this, 9)))
                                .withDefaultHorizontalMargins())
                }
            }
        }

        return addedComponent
    }

    /**
     * Lite pages get no manage card. Everyone else gets a Settings row, and hosts and moderators
     * also get a group management row.
     */
    fun addManageCard() {
        if (isLiteVersion) return

        // The space is fetched again by id, so the handlers and the host-or-moderator check use
        // the OwnableSpace that get() returns, not the space property.
        val ownableSpace = OwnableSpace.get(space.id)
        // A single consumer handles both the row click and the right-icon click, so both go to the
        // same settings action.
        val aboutSettingsActionConsumer = AboutSettingsActionConsumer(this, ownableSpace, 1)

        val linkModel: LinkModel = LinkModel().setTitle(R.string.global_settings)
            .setLeftIconSettings()
            .setThemeContext(space)
            .setRightIconChevronForward()
            .setOnClickHandler(aboutSettingsActionConsumer)
            .setRightIconClickListener(aboutSettingsActionConsumer)

        val managementCard = addCardedComponent(R.string.global_manage)

        managementCard.addChild(
            LinkComponent(linkModel)
                .withDefaultHorizontalMargins()
        )

        when {
            ownableSpace.isHostOrModerator -> {
                managementCard.addChild(
                    LinkComponent(
                        LinkModel()
                            .setTitle(ownableSpace.groupManagementTitle)
                            .setLeftIconSettings()
                            .setThemeContext(space)
                            .setRightIconChevronForward()
                            .setOnClickHandler(GroupManagementHandler(1, ownableSpace))
                    ).withDefaultHorizontalMargins()
                )
            }
        }
    }

    /**
     * In lite mode it returns a new empty container that is never added to the body. Callers get a
     * usable object but nothing is shown.
     */
    fun addWelcomePostsCard(): ContainerComponent {
        if (isLiteVersion) return ContainerComponent.create()

        val box = ContainerComponent(ContainerModel().setSurfaceColor(false, false))
        box.setStyle(ContainerComponent.Style.BOX)
        box.withTopPaddingRes(R.dimen.spacing_default)

        val feed = RecyclerComponent(RecyclerModel())

        // A Network whose current network has WELCOME_CHECKLIST enabled shows the host checklist
        // title. Every other case shows the standard welcome title.
        val welcomePosts = if (space is Network && Network.current().isFeatureFlagEnabled(FeatureFlag.WELCOME_CHECKLIST)) {
            R.string.feed_host_checklist_title
        } else {
            R.string.l2_spaces_about_welcome_title
        }

        val welcomePostsModel = TextModel()
        welcomePostsModel.setText(MNString.fromStringRes(welcomePosts))
        welcomePostsModel.setColor(MNColor.grey_1.ifDarkLight(MNColor.textPrimaryColor))
        welcomePostsModel.setStyleResourceId(R.style.NuggetLabel)

        val welcomePostsComponent = TextComponent(welcomePostsModel)
        welcomePostsComponent.withLeftMarginRes(R.dimen.spacing_title_left)

        box.addChild(welcomePostsComponent)
        box.addChild(feed)
        // The box goes into the body before the feed request starts. Results and the callback are
        // then sent to the box and recycler that are already in place.
        addBodyComponent(box)

        // Asks for the space's pinned posts filtered by WELCOME_POSTS_FILTER. Loaded items go
        // through SwitchingConsumer into the recycler, and the box is also passed to
        // IndexedCallback.
        NetworkPresenter.getFeedForAboutPage(
            this,
            PinnedFeedQuery.create(space.id, WELCOME_POSTS_FILTER),
            SwitchingConsumer(this, feed, 28, box),
            IndexedCallback(box, 29)
        )

        return box
    }

    /**
     * canAccess true puts the access action on the primary button, and false puts it on the
     * secondary button. Unlike the other show* methods this one also calls show(), which the
     * secondary button needs because onSetupComponents hides it.
     */
    fun showAccessButton(canAccess: Boolean) {
        (if (canAccess) primaryButton else secondaryButton)
            .getModel()
            .setTitle(R.string.nav_access)
            .setOnClickHandler(AboutFragmentActionConsumer(this, 3))
            .show()
            .markDirty()
    }

    /**
     * Sets the title and handler and marks the model dirty, but does not change visibility. The
     * caller must have shown the primary button already, as onSetupComponents does.
     */
    fun showInviteButton() {
        primaryButton
            .getModel()
            .setTitle(R.string.global_invite)
            .setOnClickHandler(AboutFragmentActionConsumer(this, 6))
            .markDirty()
    }

    fun showRequestJoinButton() {
        primaryButton
            .getModel()
            .setTitle(R.string.request_join_title)
            .setOnClickHandler(AboutFragmentActionConsumer(this, 5))
            .markDirty()
    }

    /**
     * Hosts get the setup_button title and everyone else gets setup_button_member. Both use the
     * same handler. switchToRegisteredState calls this again to restore the button.
     */
    fun showSetupButton() {
        primaryButton
            .getModel()
            .setTitle(if (User.current().isHost) R.string.setup_button else R.string.setup_button_member)
            .setOnClickHandler(AboutFragmentActionConsumer(this, 1))
            .markDirty()
    }

    /**
     * Sets a membership subtext naming the space and its silo, then chooses between a reviewing
     * status line and a restricted-status button.
     */
    fun showPendingInviteState() {
        val ownableSpace = OwnableSpace.get(space.id)
        val spaceName = space.name
        val siloName = space.siloName
        setSubText(resolveString(R.string.membership_check_spaces, spaceName, siloName))

        // Spread into the status string as its one format argument.
        val nStr = arrayOf<Any>(resolveString(R.string.nav_reviewing))

        when {
            (space as? FlexSpace)?.hasPendingInviteRequest == true -> {
                with(detailTextComponent.getModel()) {
                    setText(MNString.fromStringRes(R.string.membership_check_status, *nStr))
                    setColor(MNColor.grey_1.ifDarkLight(MNColor.textPrimaryColor))
                    setStyleResourceId(R.style.NuggetSubtitleDetail)
                    setOnClickHandler(SwitchingCallbackConsumer(8))
                    show()
                }

                primaryButton.getModel().gone()
            }
            else -> {
                primaryButton.getModel()
                    .setTitle(R.string.membership_check_status_restricted)
                    .setOnClickHandler(AboutSettingsActionConsumer(this, ownableSpace, 0))
                    .show()
                detailTextComponent.getModel().gone()
            }
        }

        // Both models are marked dirty after the branch because each branch changes both of them,
        // one shown and the other hidden.
        primaryButton.getModel().markDirty()
        detailTextComponent.getModel().markDirty()
    }

    fun showSubscribeButton() {
        primaryButton
            .getModel()
            .setTitle(R.string.nav_subscribe)
            .setOnClickHandler(AboutFragmentActionConsumer(this, 2))
            .markDirty()
    }

    /**
     * Sets up the header, hero text and action area, then picks the call-to-action. Each flag path
     * below begins by showing the primary button and hiding the secondary one. Inside a path the
     * `when` conditions are checked from top to bottom and the first match wins.
     */
    @Suppress("DEPRECATION")
    override fun onSetupComponents() {
        super.onSetupComponents()

        // In popup navigation the full-screen dialog's own title is removed, so only this page's
        // header shows a title.
        if (isPopupNavigation()) {
            FullScreenContainerDialog.getInstance()?.removeTitleComponent()
        }
        setSpecialHeaderComponent(headerComponent)
        addHeroComponent(subtitleComponent)
        addHeroComponent(subTextComponent)

        // Lite pages stop here, with no actions container and no buttons.
        if (isLiteVersion) return

        addHeroComponent(actionsContainer)
        // Children are added in display order: primary button, detail text, link text, secondary
        // button. Detail and link text start hidden, and only some branches below show them.
        with(actionsContainer) {
            addChild(primaryButton)
            primaryButton.getModel().setThemeContext(space)
            detailTextComponent.getModel().setThemeContext(space)
            linkTextComponent.getModel().setThemeContext(space)
            addChild(detailTextComponent)
            addChild(linkTextComponent)
            detailTextComponent.getModel().gone()
            linkTextComponent.getModel().gone()
            addChild(secondaryButton)
            secondaryButton.getModel().setThemeContext(space)
        }

        if (Network.current().isFeatureFlagEnabled(TransitionalFeatureFlag.PRIVACY_BREAKDOWN)) {
            when {
                // This path decides from hasSpaceAboutPlanAccess and isJoinable. For example, a
                // non-member, non-host user of a joinable space without plan access gets the setup
                // button. A space with plan access gets the subscribe button.
                Network.current().isFeatureFlagEnabled(TransitionalFeatureFlag.CTA_NAVIGATION_FLOWS)  -> {
                    primaryButton.getModel().show()
                    secondaryButton.getModel().gone()

                    when {
                        space.isMember -> {
                            when {
                                space.canInvite() -> {
                                    showInviteButton()
                                }
                                else -> {
                                    primaryButton.getModel().gone()
                                }
                            }
                        }
                        User.current().isHost -> {
                            showSetupButton()
                        }
                        !space.hasSpaceAboutPlanAccess && space.isJoinable -> {
                            showSetupButton()
                        }
                        space.hasSpaceAboutPlanAccess -> {
                            showSubscribeButton()
                        }
                        !space.hasSpaceAboutPlanAccess && !space.isJoinable -> {
                            primaryButton.getModel().gone()
                        }
                        else -> {
                            // Logs the space id to the server, then hides the button.
                            Log.toServer(
                                Log.Label.UNABLE_TO_CALCULATE_CALL_TO_ACTION_BUTTONS,
                                "Entered fallback clause in About Space. Unknown FlexSpace configuration encountered for: " + space.id + "."
                            )
                            primaryButton.getModel().gone()
                        }
                    }
                }
                else -> {
                    // This path decides from the suggested plan and bundle count. A space with no
                    // suggested plan gets setup when it is joinable and has no bundles, no button
                    // when it is not joinable, and subscribe when it has bundles.
                    primaryButton.getModel().show()
                    secondaryButton.getModel().gone()

                    when {
                        space.isMember -> {
                            when {
                                space.canInvite() -> {
                                    showInviteButton()
                                }
                                else -> {
                                    primaryButton.getModel().gone()
                                }
                            }
                        }
                        User.current().isHost -> {
                            showSetupButton()
                        }
                        space.suggestedPlan.isEmpty
                            && space.bundleCount() == 0
                            && space.isJoinable -> {
                            showSetupButton()
                        }
                        space.suggestedPlan.isEmpty
                            && space.bundleCount() == 0
                            && !space.isJoinable -> {
                            primaryButton.getModel().gone()
                        }
                        space.suggestedPlan.isEmpty
                            && space.bundleCount() > 0 -> {
                            showSubscribeButton()
                        }
                        // This is only reached when a suggested plan exists or the bundle count is
                        // negative, so a Network in that state gets the setup button.
                        space is Network -> {
                            showSetupButton()
                        }
                        space
                            .suggestedPlan
                            .hasFreeTrial() -> {
                            primaryButton.getModel().gone()
                        }
                        // Recurring plan types (month, year, month-year, subscription) hide the
                        // button, as free trials and token-gated plans do.
                        space
                            .suggestedPlanBundlePlanType == BundlePlanType.MONTH
                            || space
                            .suggestedPlanBundlePlanType == BundlePlanType.YEAR
                            || space
                            .suggestedPlanBundlePlanType == BundlePlanType.MONTH_YEAR
                            || space
                            .suggestedPlanBundlePlanType == BundlePlanType.SUBSCRIPTION -> {
                            primaryButton.getModel().gone()
                        }
                        space
                            .suggestedPlan
                            .isTokenGated -> {
                            primaryButton.getModel().gone()
                        }
                        // A plan that is neither free nor nonpaid hides the button. The server log
                        // is written only when the plan is also not a one-time purchase.
                        !space.isSuggestedPlanFree
                            && !space.isSuggestedPlanNonpaid -> {
                            when {
                                space
                                    .suggestedPlan
                                    .isOneTimePurchase -> {
                                    primaryButton.getModel().gone()
                                }
                                else -> {
                                    Log.toServer(
                                        Log.Label.UNABLE_TO_CALCULATE_CALL_TO_ACTION_BUTTONS,
                                        "Entered fallback clause in About Space. Unknown FlexSpace configuration encountered for: " + space.id + "."
                                    )
                                    primaryButton.getModel().gone()
                                }
                            }
                        }
                        else -> {
                            // The join button is set up only after every earlier case has failed,
                            // for example for a free suggested plan without a trial or token gate.
                            primaryButton
                                .getModel()
                                .setTitle(R.string.global_join_space)
                                .setOnClickHandler(AboutFragmentActionConsumer(this, 4))
                                .markDirty()
                        }
                    }
                }
            }
        } else {
            // This path decides from space.privacy and the deprecated isMember property.
            primaryButton.getModel().show()
            secondaryButton.getModel().gone()

            val isHost = User.current().isHost

            // For a PUBLIC Network the user is not a member of, no case matches, and the primary
            // button keeps the visible state set above.
            when (space.privacy) {
                SpacePrivacy.PUBLIC -> {
                    when {
                        isMember -> {
                            showInviteButton()
                        }
                        isHost && space !is Network -> {
                            showSetupButton()
                        }
                        space !is Network -> {
                            showSetupButton()
                        }
                    }
                }
                SpacePrivacy.PRIVATE -> {
                    when {
                        isMember -> when {
                            space.canInvite() -> {
                                showInviteButton()
                            }
                            else -> {
                                setSubText(resolveString(R.string.private_content_spaces, space.name, space.siloName))
                                showRequestJoinButton()
                            }
                        }
                        isHost -> {
                            showSetupButton()
                            setSubText(R.string.setup_tip)
                        }
                        else -> {
                            // Non-members of a private space see the pending-invite state. For a
                            // Network, the access action is also shown on the secondary button.
                            showPendingInviteState()

                            when {
                                space is Network -> {
                                    showAccessButton(false)
                                }
                            }
                        }
                    }
                }
                SpacePrivacy.SECRET -> {
                    when {
                        isMember -> when {
                            space.canInvite() -> {
                                showInviteButton()
                            }
                            else -> {
                                setSubText(R.string.hidden_content)
                                primaryButton.getModel().gone()
                            }
                        }
                        isHost -> {
                            showSetupButton()
                            setSubText(R.string.setup_tip)
                        }
                        else -> {
                            setSubText(resolveString(R.string.hidden_content_spaces, space.name, space.siloName))

                            when {
                                space is Network -> {
                                    // A non-member of a SECRET Network gets the access action on
                                    // the primary button. Any other secret space hides the button.
                                    showAccessButton(true)
                                }
                                else -> {
                                    primaryButton.getModel().gone()
                                }
                            }
                        }
                    }
                }
                SpacePrivacy.PAID -> {
                    val ownableSpace = OwnableSpace.get(space.id)

                    when {
                        isMember -> when {
                            space.canInvite() -> {
                                showInviteButton()
                            }
                            else -> {
                                showRequestJoinButton()
                            }
                        }
                        isHost -> {
                            showSetupButton()
                            setSubText(R.string.setup_tip)
                        }
                        // With no suggested plan, the button gets the next-steps title and the
                        // outline style. No click handler is set here.
                        ownableSpace
                            .suggestedPlan
                            .isEmpty -> {
                            with(primaryButton) {
                                getModel().setTitle(R.string.join_next_steps)
                                setStyle(LegacyButtonStyle.OUTLINE_G6_FILL)
                            }
                        }
                        ownableSpace
                            .suggestedPlan
                            .isPaid -> {
                            // A paid plan hides the button and shows price text instead. One-time
                            // and installment plans use the interval_once wording, and every other
                            // plan uses billing_plan_monthly. The wording is lowercased before it
                            // is put into both the detail and link strings.
                            val plan = ownableSpace.suggestedPlan
                            primaryButton.getModel().gone()
                            with(detailTextComponent.getModel()) {
                                setText(
                                    MNString.fromString(
                                        resolveString(
                                            R.string.begin_buy_dlg_message_title_plan,
                                            resolveString(
                                                if (plan.isOneTimePurchase || plan.isInstallment) {
                                                    R.string.interval_once
                                                } else {
                                                    R.string.billing_plan_monthly
                                                }
                                            ).lowercase()
                                        )
                                    )
                                )
                                show()
                            }

                            with(linkTextComponent.getModel()) {
                                setText(
                                    MNString.fromString(
                                        resolveString(
                                            R.string.billing_plan_pricing, resolveString(
                                                if (plan.isOneTimePurchase || plan.isInstallment) {
                                                    R.string.interval_once
                                                } else {
                                                    R.string.billing_plan_monthly
                                                }
                                            ).lowercase()
                                        )
                                    )
                                )
                                show()
                            }
                        }
                        else -> {
                            // Any other suggested plan gets a button title from PaymentUtils and
                            // opens the settings action for this OwnableSpace.
                            primaryButton
                                .getModel()
                                .setTitle(PaymentUtils.getSpacePaidButtonText(ownableSpace))
                                .setOnClickHandler(AboutSettingsActionConsumer(ownableSpace, this))
                                .markDirty()
                        }
                    }
                }
                // INVALID privacy leaves the primary button as it was set above.
                SpacePrivacy.INVALID -> {
                }
            }
        }
    }

    /**
     * Fills the header from the space and sets the headline to the space subtitle. Both badges can
     * be null, and the privacy badge is null unless passed in.
     */
    fun setupHeader(statusBadge: BadgeModel?, privacyBadge: BadgeModel? = null) {
        // A non-empty header video shows a play icon and makes the header image clickable.
        val isVideo = space.headerVideo.isNotEmpty()

        with(headerComponent){
            with(getModel()){
                title = space.name
                setImageUrl(viewContext, space.headerImageUrl)
                setThemeContext(space)
                showPlayIcon(isVideo)
                setBottomBadge(statusBadge)
                setTopBadge(privacyBadge)

                // A Network gets no context line. A FlexSpace shows the name of its collection in
                // the current network, and any other space shows its silo name.
                if(space !is Network){
                    context =  if (space is FlexSpace) Network.current().getFlexSpaceCollectionName((space as FlexSpace).collectionId).toMNString() else space.siloName
                }
            }

            if (isVideo) {
                setImageClickListener(AboutFragmentActionConsumer(this@BaseAboutFragment, 0))
            }

            // The avatar URL needs a Context, so it is set through requireContext(), which throws
            // if the fragment is not attached.
            getModel().setAvatarUrl(space.getAvatarUrl(requireContext()))
        }

        with(subtitleComponent){
            getModel().setText(MNString.fromString(space.subtitle))
        }
    }

    companion object {
        /**
         * Filter key for the pinned feed query in addWelcomePostsCard.
         */
        const val WELCOME_POSTS_FILTER = "welcome"

        const val ARGUMENT_SPACE = "space"

        // Runs the action only when the button is not already busy, marking it busy first.
        @JvmStatic
        fun runIfNotBusy(model: LegacyButtonModel, action: () -> Any?) {
            // markBusy runs before the action, so a second tap or a call from inside the action is
            // skipped. Nothing here marks the model idle again. switchToRegisteredState does that
            // for the primary button.
            if (!model.isBusy) {
                model.markBusy()
                action()
            }
        }
    }

    // The setup button's steps
    /** The signed-in member's data, which says whether a payment method of theirs is verified. */
    val userData: UserData
        get() = User.current().data

    /**
     * The page steps aside while the member goes on to set up their membership: its action
     * buttons and their status text are put away.
     */
    fun switchToCollapsedState() {
        // Both buttons are hidden and marked dirty in the same chain.
        primaryButton.getModel().gone().markDirty()
        secondaryButton.getModel().gone().markDirty()
        // The detail text is hidden first and then marked dirty, so the change is applied.
        detailTextComponent.getModel().gone()
        detailTextComponent.getModel().markDirty()
    }

    /** Starts the member's onboarding into [space] under its suggested plan. */
    fun onboard() {
        // Creates the deferred action with the fragment and a fixed selector and runs it at once.
        AboutDeferredAction(this, 0).invoke()
    }

    /**
     * The member's payment method is now on file: the setup button is offered again, ready, so
     * they can go on.
     */
    fun switchToRegisteredState() {
        // showSetupButton restores the title and handler. markIdle clears the busy flag that
        // runIfNotBusy set, and show() is needed because switchToCollapsedState hid the button.
        showSetupButton()
        primaryButton.getModel().markIdle()
        primaryButton.getModel().show().markDirty()
    }
}
