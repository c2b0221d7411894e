/*
 * Shows a celebration screen after a member the user referred has joined. create stores that
 * member as the "user" argument. onCreate logs a view event and fetches the user's referral link
 * into the clipboard field's model. onSetupComponents starts a confetti overlay and lays out a
 * header with a greeting, an avatar and an action button. Only when the network has referrals
 * enabled does it add either a reward card or a plain footer text, followed by the clipboard
 * field. The layout choice rests on isCardStyle, and detaching clears the user's new-level-reached
 * state.
 */
package com.syrino.android.features.invite.screens

import android.content.Intent
import android.os.Bundle
import com.syrino.android.R
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.component.HorizontalAlignment
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.dimensions.MNDimen
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.constants.HorizontalAlignmentStyle
import com.syrino.android.data.constants.LegacyButtonStyle
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.models.User
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.startRainParty
import com.syrino.android.features.content.shared.StackedAvatarComponent
import com.syrino.android.features.content.shared.StackedAvatarModel
import com.syrino.android.features.invite.components.ClipboardFieldComponent
import com.syrino.android.features.invite.components.ClipboardFieldModel
import com.syrino.android.features.invite.components.RewardStatusComponent
import com.syrino.android.features.invite.components.RewardStatusModel
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.DividerComponent
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.views.StackedAvatarView
import java.io.Serializable
import java.util.LinkedHashMap
import nl.dionsegijn.konfetti.xml.KonfettiView

/**
 * Use create, which stores the "user" argument. The public no-arg constructor lets the system
 * re-create the fragment, and the saved arguments are restored with it.
 */
class ReferredUserJoinedFragment constructor() : FullComponentFragment(), DisableSpaceContext {

    val titleComponent: TitleComponent = TitleComponent(TitleModel.createFor(this))
    val greetingComponent: TextComponent = TextComponent(TextModel())
    val stackedAvatarComponent: StackedAvatarComponent = StackedAvatarComponent(StackedAvatarModel())
    val rewardStatusComponent: RewardStatusComponent = RewardStatusComponent(RewardStatusModel())
    /**
     * A separator in the divider colour; its width is set to dp58 only in card style.
     */
    val dividerComponent: DividerComponent = DividerComponent.separator(ifDarkLight(
        MNColor.grey_7,
        MNColor.borderColor
    ), false)
    val rewardProgressComponent: TextComponent = TextComponent(TextModel())
    val footerTextComponent: TextComponent = TextComponent(TextModel())
    val clipboardFieldComponent: ClipboardFieldComponent = ClipboardFieldComponent(ClipboardFieldModel())
    /**
     * headerContainer holds the greeting, avatar and button. cardContainer holds the reward status
     * block and is added only in card style. footerContainer holds the clipboard field and
     * switches between card and plain style.
     */
    val headerContainer: ContainerComponent = ContainerComponent.create()
    val cardContainer: ContainerComponent = ContainerComponent.createWhiteCard()
    val footerContainer: ContainerComponent = ContainerComponent.createWhiteCard()
    /**
     * Assigned in onSetupComponents before its model is configured there, so reading it any
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var actionButtonComponent: LegacyButtonComponent

    /**
     * Read back from the "user" argument that create writes; requireArguments throws if no
     * arguments were set.
     */
    val memberData: MemberData by lazy { requireArguments().getSerializable("user") as MemberData }
    /**
     * Evaluated once, on first access, so a later change to the network setting does not alter a
     * layout that has already been built.
     */
    private val showReferrals: Boolean by lazy { Network.current().isReferralEnabled }
    /**
     * True when the user is past level 1 or has at least one referral. For example, currentLevel 1
     * with numReferrals 0 gives false and the plain layout, while currentLevel 1 with numReferrals
     * 2 gives true and the card layout.
     */
    val isCardStyle: Boolean by lazy { User.current().level.currentLevel > 1 || User.current().numReferrals > 0 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LegacyAnalytics.sendEvent(
            "viewed invite accepted modal",
            "view",
            "modal",
            "viewed_invite_accepted_modal",
            Network.current().id
        )

        // The success callback fills copyableContent, which both the clipboard field and the share
        // branch of the action button read.
        NetworkPresenter.getReferralLink(
            this,
            Network.current().id,
            { linkString ->
                clipboardFieldComponent.model.copyableContent = linkString
            },
            { handleErrors() }
        )
    }

    /**
     * Always true, and the setter below ignores its argument, so nothing can turn skipping off.
     */
    override val isSkipOnBack: Boolean get() = true

    override fun setSkipOnBack(value: Boolean) {}

    override fun onSetupComponents() {
        // Body and footer get the same background colour, resolved against this fragment for dark
        // or light mode.
        withBodyBackgroundColor(ifDarkLight(
            MNColor.grey_8, MNColor.surfaceColor
        ).get(this))
        withFooterBackgroundColor(ifDarkLight(
            MNColor.grey_8, MNColor.surfaceColor
        ).get(this))

        // The label is chosen once, here, from isPrivateChatEnabled, while the click handler
        // checks that setting again at click time. The two agree only while the setting does not
        // change in between.
        actionButtonComponent =
            LegacyButtonComponent.create(
                MNString.fromStringRes(
                    if (User.current().isPrivateChatEnabled(memberData)) {
                        R.string.profile_placeholder_message
                    } else {
                        R.string.invite_accept_action_button
                    }
                ),
                LegacyButtonStyle.FILL_NETWORK_NO_MARGINS
            )

        titleComponent.model.apply {
            setTitle(
                MNString.fromStringRes(
                    R.string.invite_accept_title,
                    memberData.firstName
                )
            )
            setColorStyle(TitleColorStyle.DEFAULT)
        }
        titleComponent.attachToFragment(this)

        // A confetti view is started and set as the screen's custom foreground, above the rest of
        // the layout.
        KonfettiView(requireContext()).also {
            it.startRainParty()
            setCustomForeground(it, -1, -1)
        }

        // Card padding and bottom margin are applied only in card style; otherwise cardContainer
        // is never added to the body.
        if (isCardStyle) {
            cardContainer.withHorizontalPaddingRes(R.dimen.card_horizontal_padding).withVerticalPaddingRes(R.dimen.dp12)
                .withBottomMarginRes(R.dimen.dp24)
        }

        // Footer padding and style follow isCardStyle: CARD with card_top_padding, or NONE with
        // dp6 top padding.
        footerContainer.withHorizontalPaddingRes(R.dimen.dp6)
            .withTopPaddingRes(if (isCardStyle) R.dimen.card_top_padding else R.dimen.dp6).withBottomPaddingRes(R.dimen.dp10)
            .withBottomMarginRes(R.dimen.padding_standard)
            .setStyle(if (isCardStyle) ContainerComponent.Style.CARD else ContainerComponent.Style.NONE)

        // The header gets dp36 top padding when there is no reward card and dp16 in card style.
        headerContainer.withHorizontalPaddingRes(R.dimen.dp18).withTopPaddingRes(if (isCardStyle) R.dimen.dp16 else R.dimen.dp36)
            .withBottomPaddingRes(R.dimen.dp16)

        greetingComponent.model.apply {
            styleResourceId = R.style.H8
            color = ifDarkLight(
                MNColor.grey_1, MNColor.textPrimaryColor
            )
            horizontalAnchor = HorizontalAlignment.CENTER
            text = MNString.fromStringRes(
                R.string.invite_accept_message,
                memberData.getFullName()
            )
        }

        // The only avatar is the joined member's, shown at HUGE size and centred, with a tighter
        // vertical margin in card style.
        stackedAvatarComponent.model.addAvatar(
            memberData.avatarUrl,
            StackedAvatarView.BorderStyle.NONE
        )
        stackedAvatarComponent.model.size = StackedAvatarView.Size.HUGE
        stackedAvatarComponent.setHorizontalAlignment(HorizontalAlignmentStyle.CENTER)
        stackedAvatarComponent.withVerticalMarginRes(if (isCardStyle) R.dimen.card_horizontal_padding else R.dimen.dp32)

        actionButtonComponent.model.apply {
            setOnClickHandler {
                if (User.current().isPrivateChatEnabled(memberData)) {
                    ChatNavigator.openPrivateChat(this@ReferredUserJoinedFragment, memberData)
                } else {
                    // Shares the referral link fetched in onCreate
                    val shareIntent = Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, clipboardFieldComponent.model.copyableContent)
                    startActivity(Intent.createChooser(shareIntent, null))
                }
            }
        }

        footerTextComponent.model.apply {
            styleResourceId = R.style.S2
            color = ifDarkLight(
                MNColor.grey_3, MNColor.textSecondaryColor
            )
            horizontalAnchor = HorizontalAlignment.CENTER
            text = MNString.fromStringRes(R.string.invite_accept_footer)
        }

        // Unlike the level detail screen, the theme here comes from the current network, not from
        // a space.
        clipboardFieldComponent.model.apply {
            themeContext = Network.current().theme
            onAfterCopied = { showSuccess(MNString.fromStringRes(R.string.invite_referral_link_copied)) }
        }

        if (isCardStyle) {
            // One dp58 dimension sizes both the divider width and the reward status badge, so the
            // two match.
            val dimen = MNDimen.fromDimensionRes(R.dimen.dp58)
            dividerComponent.model.width = dimen
            rewardStatusComponent.model.size = dimen
            // Tapping the status opens the level detail screen for the user's next ambassador
            // level, passing the current network id as the space id.
            rewardStatusComponent.model.onClickHandler = {
                FragmentNavigator.showFragment(
                    LevelDetailFragment.create(User.current().nextAmbassadorLevel.id, Network.current().id)
                )
            }
            rewardProgressComponent.model.apply {
                styleResourceId = R.style.S5
                color = ifDarkLight(
                    MNColor.grey_3, MNColor.textSecondaryColor
                )
                horizontalAnchor = HorizontalAlignment.CENTER
                val nextLevel = User.current().nextAmbassadorLevel
                // minimumReferral both selects the plural form and is formatted in after the level
                // name. For example, a next level needing 3 referrals picks the form for 3 and
                // fills in its name and 3. With no next level, the fixed status string is used.
                text = if (!nextLevel.isEmpty()) {
                    MNString.fromPluralStringRes(
                        R.plurals.ambassador_level_referrals_remaining,
                        nextLevel.minimumReferral,
                        nextLevel.name,
                        nextLevel.minimumReferral
                    )
                } else {
                    MNString.fromStringRes(R.string.invite_accept_status)
                }
            }
            rewardProgressComponent.withTopMarginRes(R.dimen.dp10).withHorizontalMarginsRes(R.dimen.card_horizontal_padding)
        }

        // The header is always added first, before any referral content, so it stays at the top of
        // the body.
        headerContainer.addChild(greetingComponent)
        headerContainer.addChild(stackedAvatarComponent)
        headerContainer.addChild(actionButtonComponent)
        addBodyComponent(headerContainer)

        // With referrals disabled, only the header is shown: no card, no footer text and no
        // clipboard field.
        if (showReferrals) {
            if (isCardStyle) {
                cardContainer.addChild(rewardStatusComponent)
                cardContainer.addChild(dividerComponent)
                cardContainer.addChild(rewardProgressComponent)
                addBodyComponent(cardContainer)
            } else {
                // Only the plain layout overrides the field background, and markDirty is called on
                // the model after the change.
                clipboardFieldComponent.model.apply {
                    fieldBackgroundColor = ifDarkLight(MNColor.white, MNColor.fillColor)
                }.markDirty()

                footerTextComponent.also { addBodyComponent(it) }
            }

            // Both layouts end with the clipboard field inside footerContainer.
            footerContainer.addChild(clipboardFieldComponent)
            addBodyComponent(footerContainer)
        }
    }

    override fun onDetach() {
        // The new-level flag is cleared before super.onDetach each time the fragment detaches,
        // whether or not anything was tapped.
        User.current().clearAmbassadorNewLevelReached()

        super.onDetach()
    }

    /**
     * Always true, as on the level detail screen.
     */
    override fun isPopupNavigation(): Boolean = true

    companion object {
        fun create(newUser: MemberData): ReferredUserJoinedFragment {
            val fragment = ReferredUserJoinedFragment()
            // Uses the same argument pattern as LevelDetailFragment.create. MemberData is cast to
            // Serializable, which throws if it is not, and memberData reads it back under the same
            // key.
            val arguments = fragment.arguments ?: Bundle()
            val map = LinkedHashMap<String, Any>()
            map["user"] = newUser
            for ((key, value) in map) {
                arguments.putSerializable(key, value as Serializable)
            }
            fragment.arguments = arguments
            return fragment
        }
    }
}
