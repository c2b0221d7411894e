/*
 * Builds the root settings screen: a column of navigation buttons that each open a
 * NavigationPathType through MNNavigator, some shown only when the current user or network allows
 * them. Below these it adds an optional past-due warning, the network's avatar, name and subtitle,
 * an invite button for users who may invite, and a switch-networks button. The private chat button
 * is kept in a field so that each TogglePrivateChatHandler event can show or hide it again from
 * two network feature flags. A "Settings" screen event is sent once the body is built.
 */
package com.syrino.android.features.settings.fragments

import android.annotation.SuppressLint
import android.view.Gravity
import com.syrino.android.R
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.component.HorizontalAlignment
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.button.style.ButtonPrimaryStyle
import com.syrino.android.app.component.button.style.ButtonTertiaryStyle
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.FeatureFlag
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.MNNavigator
import com.syrino.android.app.navigation.NavigationPathType
import com.syrino.android.data.models.User
import com.syrino.android.extensions.iff
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.features.chat.api.TogglePrivateChatHandler
import com.syrino.android.features.content.shared.StackedAvatarComponent
import com.syrino.android.features.content.shared.StackedAvatarModel
import com.syrino.android.models.view.ButtonSize
import com.syrino.android.ui.components.DividerComponent
import com.syrino.android.ui.components.NavigationButtonComponent
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.views.StackedAvatarView

@SuppressLint("WrongConstant")
class SettingsRootFragment : BaseSettingsFragment<SettingsRootFragment>() {
    /**
     * Null until onSetupComponents assigns it; the safe calls in updatePrivateChatButtonVisibility
     * skip the update while it is null.
     */
    private var privateChatButton: NavigationButtonComponent? = null

    override fun onSetupComponents() {
        super.onSetupComponents()

        // Every event from this handler, subscribed with this fragment, re-checks the private chat
        // button's visibility.
        TogglePrivateChatHandler().subscribeToEvent(this) {
            updatePrivateChatButtonVisibility()
        }

        setTitle(R.string.settings_header)

        // My purchases appears if the user has purchases or subscriptions, or has pending bundles.
        if (User.current().hasPurchasesOrSubscriptions() || User.current().hasPendingBundles()) {
            addButton(MNString.fromStringRes(R.string.my_purchases)) {
                MNNavigator.open(
                    NavigationPathType.MyPurchases()
                )
            }
        }

        addButton(MNString.fromStringRes(R.string.subscriptions)) {
            MNNavigator.open(
                NavigationPathType.MySubscriptions()
            )
        }

        addButton(MNString.fromStringRes(R.string.notifications)) {
            MNNavigator.open(
                NavigationPathType.NotificationSettings()
            )
        }

        // The profile editor is offered only on networks that have private custom fields.
        if (Network.current().hasPrivateCustomFields) {
            addButton(MNString.fromStringRes(R.string.my_profile)) {
                MNNavigator.open(
                    NavigationPathType.EditProfile()
                )
            }
        }

        addButton(MNString.fromStringRes(R.string.blocked_users)) {
            MNNavigator.open(
                NavigationPathType.BlockedUsers()
            )
        }

        addButton(MNString.fromStringRes(R.string.export_data)) {
            MNNavigator.open(
                NavigationPathType.MyExports()
            )
        }

        // The button returned by addButton is kept so its visibility can be changed after setup.
        privateChatButton =
            addButton(MNString.fromStringRes(R.string.settings_chat_label)) {
                MNNavigator.open(
                    NavigationPathType.PrivateChat()
                )
            }

        // Sets the button's starting visibility right after it is created; later changes come
        // through the handler subscribed above.
        updatePrivateChatButtonVisibility()

        addButton(MNString.fromStringRes(R.string.delete_account)) {
            MNNavigator.open(
                NavigationPathType.DeleteAccount()
            )
        }

        // When a warning box is added, it and the spacer both use space_48; otherwise only the
        // default spacer height is used.
        val warningBox = addPastDueSubscriptionWarningBoxIfNecessary(this)
        val spacerHeight = if (warningBox != null) {
            warningBox.withTopMarginRes(R.dimen.space_48)
            R.dimen.space_48
        } else {
            R.dimen.spacer_default
        }
        val spacer = DividerComponent.spaceDivider(spacerHeight)


        val networkAvatarComponent = StackedAvatarComponent(
            StackedAvatarModel()
                .addAvatar(Network.current().avatarUrl.get(this), StackedAvatarView.BorderStyle.NONE)
                .setSize(StackedAvatarView.Size.LARGE)
        ).setHorizontalAlignment(Gravity.CENTER_HORIZONTAL)
    .withBottomMarginRes(R.dimen.space_32)

        val networkNameComponent = TextComponent(
            TextModel().apply {
                setText(MNString.fromString(Network.current().name))
                setStyleResourceId(R.style.Text_Header)
                setColor(ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor))
                setHorizontalAnchor(HorizontalAlignment.CENTER)
            }
        )

        val networkDescriptionComponent = TextComponent(
            TextModel().apply {
                setText(MNString.fromString(Network.current().subtitle))
                setStyleResourceId(R.style.Text_Body)
                setColor(ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor))
                setHorizontalAnchor(HorizontalAlignment.CENTER)
            }
        ).withDefaultHorizontalMargins()

        // Added in list order, so the spacer sits above the avatar, followed by the name and then
        // the subtitle.
        listOf(
            spacer,
            networkAvatarComponent,
            networkNameComponent,
            networkDescriptionComponent
        ).forEach(::addBodyComponent)

        // The invite button is added only for users who may invite members to the network.
        if (User.current().canNetworkInvite()) {
            addBodyComponent(
                ButtonComponent(
                    ButtonModel().apply {
                        setComponentStyle(ButtonPrimaryStyle(ButtonSize.LARGE))
                        setButtonText(MNString.fromStringRes(R.string.button_invite_members))
                        setHorizontalAnchor(HorizontalAlignment.CENTER)
                        setOnClickHandler {
                            MNNavigator.open(NavigationPathType.MemberInvite())
                        }
                    }
                ).withTopMarginRes(R.dimen.space_16).withDefaultHorizontalMargins()
            )
        }

        addBodyComponent(
            ButtonComponent(
                ButtonModel().apply {
                    setComponentStyle(ButtonTertiaryStyle(ButtonSize.LARGE, false))
                    setButtonText(MNString.fromStringRes(R.string.switch_networks))
                    setHorizontalAnchor(HorizontalAlignment.CENTER)
                    setOnClickHandler {
                        MNNavigator.open(NavigationPathType.NetworkSwitch())
                    }
                }
            )
                .withTopMarginRes(
                    iff(
                        User.current().canNetworkInvite(),
                        R.dimen.space_24,
                        R.dimen.space_8
                    )
                )
                .withDefaultHorizontalMargins()
        )


        addBodyComponent(
            DividerComponent.spaceDivider40dp()
        )

        LegacyAnalytics.sendGAScreen("Settings")

    }

    /**
     * Visible only when both PRIVATE_CHAT and INDIVIDUAL_PRIVATE_CHAT_CONTROL are enabled on the
     * current network; if either is off, toggleVisible receives false.
     */
    fun updatePrivateChatButtonVisibility() {
        privateChatButton?.model
            ?.toggleVisible(
                Network.current().run { isFeatureFlagEnabled(FeatureFlag.PRIVATE_CHAT) } &&
                    Network.current().run { isFeatureFlagEnabled(FeatureFlag.INDIVIDUAL_PRIVATE_CHAT_CONTROL) }
            )
    }
}
