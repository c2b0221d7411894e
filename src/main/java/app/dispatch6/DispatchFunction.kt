/*
 * Bundles many small, unrelated callbacks into one Function1 whose behaviour is fixed at
 * construction by the selector, with target as the captured receiver and value as the argument
 * supplied on each call. Every branch casts target and value to the types it expects, so a wrong
 * pairing fails with ClassCastException rather than being ignored. Selectors 0 to 28 each have a
 * branch, and every other selector falls into the WalletConnect branch. Branch 4 returns the
 * consumed scroll offset, branches 5, 7 and 28 return the result of their last call, and the rest
 * return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch6

import app.consumers.CallbackActionRunner
import app.ui.actions2.LiveBroadcastAction

import androidx.compose.foundation.lazy.LazyListScope

import coil.disk.DiskLruCache

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.InstallStatus
import com.syrino.android.R
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.models.spaces.FeatureFlag
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.features.NetworkEventImpl
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainTab
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.app.navigation.commands.NavigateToTableOfContents
import com.syrino.android.app.navigation.deeplink.DeepLinkContext
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.realtime.RealtimeChannel
import com.syrino.android.app.realtime.constants.PusherSubscriptionType
import com.syrino.android.data.constants.DeepLinkState
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.api.events.PrivateChatEvent
import com.syrino.android.features.chat.api.events.ToggleMemberPrivateChatEvent
import com.syrino.android.features.chat.component.ComposerBarDisabledModel
import com.syrino.android.features.chat.compose.screens.UsersReactionsDialog
import com.syrino.android.features.chat.compose.screens.UsersReactionsDialogLoadingButton
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.fragments.PairConversationDetailFragment
import com.syrino.android.features.chat.fragments.ThreadConversationDetailFragment
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.content.shared.ComposerBarModel
import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.features.events.components.evmeren.EvmeRenModel
import com.syrino.android.features.feed.cards.prompt.pelnorel.PelnoRelCard
import com.syrino.android.features.feed.cards.prompt.pelnorel.PelnoRelComponent
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.screens.BaseSpaceFeedFragment
import com.syrino.android.features.feed.screens.SwitchingCallbackConsumer
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import com.syrino.android.features.members.screens.SpaceMembersFragment
import com.syrino.android.features.onboarding.external.data.ExternalUserCredentials
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.reactions.data.UpdatedReactionsData
import com.syrino.android.features.reviews.AppReviewHelper
import com.syrino.android.features.search.components.SearchResultArticleComponent
import com.syrino.android.features.search.components.SearchResultMemberComponent
import com.syrino.android.features.search.components.SearchResultSpacePageComponent
import com.syrino.android.features.settings.fragments.SettingsChatFragment
import com.syrino.android.features.settings.fragments.SettingsRootFragment
import com.syrino.android.features.web3.connection.walletconnect.session.WcSession
import com.syrino.android.models.global.CoachmarksModel
import com.syrino.android.models.utils.HtmlUtil
import com.syrino.android.ui.components.AvatarBarModel
import com.syrino.android.ui.components.drilldownselection.DrilldownSelectionHeader
import com.syrino.android.ui.components.drilldownselection.DrilldownSelectionModel
import com.syrino.android.ui.compose.components.collapsingtoolbar.CollapsingToolbarState
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.views.BadgeView
import com.syrino.android.ui.views.CustomTextView
import com.pusher.client.Pusher

import io.intercom.android.sdk.blocks.messengercard.CardWebView
import io.intercom.android.sdk.identity.AppConfig
import io.intercom.android.sdk.m5.data.IntercomEvent
import io.intercom.android.sdk.overlay.OverlayPresenter

import java.io.IOException

import kotlin.math.abs

import org.walletconnect.Session
import org.walletconnect.nullOnThrow

import timber.log.Timber
import compat.setHiddenField

/**
 * One instance can be invoked any number of times; target and selector never change, so each
 * invocation repeats the same branch against the same receiver.
 */
class DispatchFunction(val target: Any?, val selector: Int) : Function1<Any?, Any?> {
    /**
     * The when expression is the return value, which is why nearly every branch ends with an
     * explicit Unit.
     */
    override fun invoke(value: Any?): Any? = when (this.selector) {
        0 -> { // Clears new events of spaces other than the event's parent
            value as FlexSpace
            val networkEventImpl = target as NetworkEventImpl
            // Spaces are compared by id, so only the parent space keeps its new events and every
            // other space passed in has them cleared.
            if (value.id != networkEventImpl.parentId) value.eventFeature.clearNewEvents(false)
            Unit
        }
        1 -> {
            val badge = value as BadgeView
            val comp = target as SearchResultArticleComponent
            // Shows the tag type name of the article result's model as the badge title; branch 3
            // does the same for a space page result.
            badge.setTitle(comp.model.tagTypeData.name)
            Unit
        }
        2 -> {
            val textView = value as CustomTextView
            val member = target as MemberData
            // The member location goes through HtmlUtil.stripHtml, so the text view gets the
            // stripped text rather than the raw markup.
            textView.setText(HtmlUtil.stripHtml(member.location))
            Unit
        }
        3 -> {
            val badge = value as BadgeView
            val page = target as SearchResultSpacePageComponent
            badge.setTitle(page.model.tagTypeData.name)
            Unit
        }
        4 -> { // Applies a scroll offset to the toolbar height and returns the consumed part
            val offset = value as Float
            val layout = target as CollapsingToolbarState
            // The clamp keeps the height inside minHeight..maxHeight: with height 100 and
            // minHeight 60, an offset of -50 becomes max(-40, -50) = -40; with height 190 and
            // maxHeight 200, an offset of 30 becomes min(10, 30) = 10.
            val clampedOffset = if (offset < 0) {
                (layout.minHeight - layout.height).toFloat().coerceAtLeast(offset)
            } else {
                (layout.maxHeight - layout.height).toFloat().coerceAtMost(offset)
            }
            // pendingOffset carries the sub-pixel remainder from earlier calls, so small scrolls
            // add up: 0.3 pending plus 0.4 gives 0.7, which truncates to 0 pixels and leaves 0.7
            // pending; a further 0.5 gives 1.2, moving one pixel and leaving 0.2.
            val partialOffset = layout.pendingOffset + clampedOffset
            // toInt truncates toward zero, so -1.7 moves the height by -1 and keeps -0.7 pending.
            val changeInPixel = partialOffset.toInt()
            // When the sum is exactly zero, neither the height nor the pending remainder is
            // touched.
            if (abs(partialOffset) > 0) {
                val newHeight = layout.height + changeInPixel
                layout.heightState.intValue = newHeight
                layout.pendingOffset = partialOffset - changeInPixel
            }
            // The whole clamped offset is reported as consumed, including any fraction still held
            // in pendingOffset, so the caller does not scroll that part again.
            clampedOffset
        }
        5 -> {
            value as LazyListScope
            val comp = target as UsersReactionsDialog
            // A single loading-button item ends the list; it hides itself once no page is left.
            value.items(
                count = 1,
                itemContent = {
                    UsersReactionsDialogLoadingButton(comp.viewModel)
                }
            )
        }
        6 -> {
            val mainTab = target as MainTab
            // The pending flag is consumed once: it is cleared even when no main fragment is
            // found, so home navigation is not retried on later calls.
            if (mainTab.pendingHomeNav) {
                FragmentNavigator.getMainFragment()?.showHomeNav()
                mainTab.pendingHomeNav = false
            }

            // The coachmark is marked shown on every call, whether or not home navigation was
            // pending.
            CoachmarksModel.markCoachmarkShown("pref_bottom_bar_post_tab_pulse")
            Unit
        }

        7 -> {
            value as UpdatedReactionsData
            val conversation = target as Conversation
            // Delegates to the Conversation-level handler with the captured conversation and
            // returns whatever that call yields.
            Conversation.onReactionsUpdated(conversation, value)
        }
        8 -> {
            val membersFragment = value as SpaceMembersFragment
            // The target may be null; then no tab switch happens and the fragment is left on its
            // current tab.
            val memberListType = target as SpaceMembersFragment.MemberListType?
            memberListType?.let { membersFragment.switchToTab(it) }
            Unit
        }
        9 -> {
            // The review prompt is considered only when the Boolean is false, and only while the
            // fragment is attached to an activity.
            if (!(value as Boolean)) {
                target as MainContainerFragment
                target.activity?.let { AppReviewHelper.showPromptForReviewIfNecessary(it) }
            }
            Unit
        }
        10 -> {
            val error = value as CommandError
            (target as NavigateToSpace).onError!!.accept(error)
            Unit
        }
        11 -> {
            val error = value as CommandError
            (target as NavigateToTableOfContents).onError.accept(error)
            Unit
        }
        12 -> {
            value as EvmeRenModel
            target as EventCard
            // The analytics event is sent before navigation starts; the EvmeRenModel only has to
            // pass the cast, and the card that opens is the captured target.
            LegacyAnalytics.sendGAEvent(
                "user_gesture_interaction",
                "button_pressed",
                "post_detail"
            )
            ContentController.selectCard(target).go()
            Unit
        }
        13 -> {
            value as LazyListScope
            val model = target as DrilldownSelectionModel
            // Adds exactly one item at the point where this callback runs while the lazy list is
            // being built, and its content reads the model when composed.
            value.item {
                DrilldownSelectionHeader(model)
            }
            Unit
        }
        14 -> { // Leaves the screen once private chat is no longer available
            value as PrivateChatEvent
            target as SettingsChatFragment
            // Both flags must be enabled for the screen to stay; if either is off, the back press
            // pops it.
            if (!Network.current().isFeatureFlagEnabled(FeatureFlag.PRIVATE_CHAT) ||
                !Network.current().isFeatureFlagEnabled(FeatureFlag.INDIVIDUAL_PRIVATE_CHAT_CONTROL)) {
                FragmentNavigator.handleBackPressed()
            }
            Unit
        }
        15 -> {
            value as PrivateChatEvent
            val settingsRoot = target as SettingsRootFragment
            // The event's contents are not read; any PrivateChatEvent makes the settings root
            // recompute the private chat button visibility.
            settingsRoot.updatePrivateChatButtonVisibility()
            Unit
        }
        16 -> {
            value as String
            val customField = target as CustomField
            // The new text is written to the matching custom field of the current user, whatever
            // string arrives, including an empty one.
            User.current().updateTextCustomField(customField, value)
            Unit
        }
        17 -> {
            value as IOException
            val diskLruCache = target as DiskLruCache
            // The IOException is only type-checked; the cache is marked as having journal errors
            // by writing its non-public hasJournalErrors field through setHiddenField.
            diskLruCache.setHiddenField(DiskLruCache::class.java, "hasJournalErrors", true)
            Unit
        }
        18 -> {
            val appUpdateInfo = value as AppUpdateInfo
            val appUpdateManager = target as AppUpdateManager
            val installStatus = appUpdateInfo.installStatus()
            // Only a fully downloaded update is installed; every other install status is ignored
            // until a later call reports DOWNLOADED.
            if (installStatus == InstallStatus.DOWNLOADED) {
                appUpdateManager.completeUpdate()
            }
            Unit
        }

        19 -> {
            value as PrivateChatEvent
            val fragment = target as PairConversationDetailFragment

            // Only toggle events carry a user and flag to store; every PrivateChatEvent still
            // reaches refreshPrivateChatState below.
            if (value is ToggleMemberPrivateChatEvent) {
                fragment.conversation.updatePrivateChatUserFlag(
                    value.userId,
                    value.memberPrivateChatEnabled
                )
            }
            // Runs after the flag update, so the refreshed state includes the toggle just applied.
            fragment.refreshPrivateChatState()
            Unit
        }
        20 -> {
            value as PrivateChatEvent
            val fragment = target as ThreadConversationDetailFragment

            if (value is ToggleMemberPrivateChatEvent) {
                fragment.conversation.updatePrivateChatUserFlag(
                    value.userId,
                    value.memberPrivateChatEnabled
                )
            }
            // Обновить поле ввода, чтобы отразить текущее состояние разговора
            val composerModel = fragment.composerBarDisabled.model as ComposerBarDisabledModel

            // Both composer models are driven by isPrivateChatDisabledInRoot, read after the flag
            // update above so they reflect the event just handled.
            composerModel.toggleVisible(fragment.conversation.isPrivateChatDisabledInRoot)

            val isPrivateChatDisabledInRoot = fragment.conversation.isPrivateChatDisabledInRoot
            val composerModelToggle = fragment.composer.model as ComposerBarModel
            composerModelToggle.toggleGone(isPrivateChatDisabledInRoot)
            Unit
        }
        21 -> {
            value as AvatarBarModel
            val feedFragment = target as BaseSpaceFeedFragment

            // The AvatarBarModel only identifies the tap; the fragment's onSeeMoreClicked decides
            // what opens.
            feedFragment.onSeeMoreClicked()
            Unit
        }

        22 -> { // Continues a deferred deep link once the session activation has finished
            value as AppSessionResult
            val deepLinkContext = target as DeepLinkContext

            // The MUAT parameter is removed before the result is examined, so it is cleared on
            // success and failure alike.
            if (deepLinkContext.hasMuatParam()) {
                Timber.d("MUAT processed from Deep Link. Removing.")
                deepLinkContext.clearMuat()
            }

            // Three outcomes: the session activated, activation failed but the link targets the
            // current network, or activation failed for another network.
            if (value.isSuccess) {
                Timber.d("Successfully activated session. Performing Network Load...")
                // The state is set to BUSY_DEFERRED before success is signalled and external
                // onboarding completion begins.
                DeepLinkManager.processingState = DeepLinkState.BUSY_DEFERRED
                deepLinkContext.signalSuccess()
                ExternalOnboarding.navigator.beginCompletion()
            }

            else if (Network.isCurrent(deepLinkContext.networkId))
            {
                Timber.d("Could not activate session, but target network is the current Network. Continuing...")
                // Processing returns to READY, and the deferred link is handled here only when
                // external onboarding is not running.
                DeepLinkManager.processingState = DeepLinkState.READY
                if (!ExternalOnboarding.isActive) {
                    DeepLinkManager.handleDeferredLink(SwitchingCallbackConsumer(29), false, false)
                }
            }
            else {
                Timber.d("Could not activate session on single-tenant app. We should already be in the sign up flow in external onboarding...")
                val credentials: ExternalUserCredentials = ExternalOnboarding.userCredentials

                // Invite data, when present, prefills the onboarding credentials; otherwise every
                // field is reset to an empty string, null or false, so values from an earlier
                // invite are not reused.
                if (!deepLinkContext.inviteData.isEmpty()) {
                    credentials.apply {
                        this.firstName =  deepLinkContext.inviteData.recipientFirstName
                        this.lastName =  deepLinkContext.inviteData.recipientLastName
                        this.email =  deepLinkContext.inviteData.email
                        this.inviteToken =  deepLinkContext.inviteData.token
                        this.invitedUserRole =  deepLinkContext.inviteData.role
                        this.isSkipNetworkPayment =  deepLinkContext.inviteData.skipNetworkPayment
                    }
                }
                else {
                    with(credentials) {
                        this.firstName = ""
                        this.lastName = ""
                        this.email = ""
                        this.inviteToken = ""
                        this.invitedUserRole = null
                        this.isSkipNetworkPayment = false
                    }
                }

                // Links that need no user session run their handler at once and the deferred link
                // is dropped.
                if (!deepLinkContext.requiresUserSession()) {
                    deepLinkContext.invokeHandler()
                    DeepLinkManager.clearDeferredLink()
                }
                else{
                    // Session-bound links signal success, and the deferred link is cleared only
                    // when the link may open in the browser and is launched there; otherwise it
                    // stays deferred.
                    deepLinkContext.signalSuccess()

                    if (deepLinkContext.canLaunchDeepLinkInBrowser()) {
                        deepLinkContext.launchInBrowser()
                        DeepLinkManager.clearDeferredLink()
                    }
                }
            }
            Unit
        }

        23 -> { // Syncs a member's private chat flag and rebinds the shown avatar
            value as PrivateChatEvent
            val pelnoRelComponent = target as PelnoRelComponent
            val users = (pelnoRelComponent.model.cardModel as PelnoRelCard).getUsers()
            // With no users on the card, nothing is updated and the avatar is not rebound.
            if (users.isEmpty()) {
                Unit
            } else {
                // The avatar view's tag holds the MemberData being shown; a missing view or tag
                // skips the tag update and the rebind.
                val memberData = pelnoRelComponent.avatarView?.getTag() as MemberData?
                when (value) {
                    is ToggleMemberPrivateChatEvent -> {
                        // The flag is set both on the matching user in the card's list and on the
                        // tag's member when the ids match, since the two may be separate objects.
                        val match = users.firstOrNull { it.id == value.userId }
                        match?.enabledFeatures?.privateChat = value.memberPrivateChatEnabled
                        if (memberData != null && memberData.id == value.userId) {
                            memberData.enabledFeatures.privateChat = value.memberPrivateChatEnabled
                        }
                    }
                }
                if (memberData != null) {
                    // Rebinding happens for any PrivateChatEvent, not only toggles, as long as a
                    // tagged member exists.
                    pelnoRelComponent.avatarView?.let { pelnoRelComponent.bindAvatar(memberData, it) }
                }
                Unit
            }
        }

        24 -> { // Subscribes the channel on the Pusher client by its subscription type
            value as Pusher
            val channel = target as RealtimeChannel
            try {
                // The subscription call depends on the channel's type; the channel itself is
                // passed as the event listener and its event names are spread into the vararg.
                when (channel.subscriptionType) {
                    PusherSubscriptionType.PRIVATE -> {
                        Timber.d("Registering PRIVATE Channel: " + channel.channelName)
                        val privateChannelInstance = value.subscribePrivate(
                            channel.channelName,
                            channel,
                            *channel.eventNames
                        )
                        // The returned channel instance is stored on the RealtimeChannel so it can
                        // use it later.
                        channel.attachChannelInstance(privateChannelInstance)
                    }

                    PusherSubscriptionType.PRESENCE -> {
                        Timber.d("Registering PRESENCE Channel: " + channel.channelName)
                        val presenceChannelInstance = value.subscribePresence(
                            channel.channelName,
                            channel,
                            *channel.eventNames
                        )
                        // Same attach step as the private case, with the presence channel
                        // instance.
                        channel.attachChannelInstance(presenceChannelInstance)
                    }
                }
            } catch (e: IllegalArgumentException) {
                // An IllegalArgumentException from subscribing is logged and swallowed, leaving
                // the channel without an attached instance.
                Timber.e(e, "Registering Failed! Channel: " + channel.channelName)
            }
            Unit
        }

        25 -> {
            value as SmallDialogBuilder
            value.withTitle(R.string.live_broadcast_set_microphone_text)
            // Cancel is given no action and only closes the dialog; Continue runs the live
            // broadcast action bound to the captured fragment.
            value.withGutters(
                ActionWithTitle(R.string.general_cancel),
                ActionWithTitle(
                    R.string.general_continue,
                    LiveBroadcastAction(
                        target as LiveBroadcastFragment,
                        17
                    )
                )
            )
            Unit
        }

        26 -> {
            value as SmallDialogBuilder
            value.withTitle(R.string.live_broadcast_change_token_permission)
            // Same two-button layout as branch 25, except that Continue runs a
            // CallbackActionRunner wrapping the captured MNAction.
            value.withGutters(
                ActionWithTitle(R.string.general_cancel),
                ActionWithTitle(
                    R.string.general_continue,
                    CallbackActionRunner(28, target as MNAction)
                )
            )
            Unit
        }

        27 -> {
            value as IntercomEvent
            // The card reloads when Intercom says it was updated.
            (target as CardWebView).let { if (value == IntercomEvent.CardUpdated) it.reload() }
        }

        28 -> {
            value as AppConfig
            (target as OverlayPresenter).onNewConfig()
        }

        else -> { // Applies the session parameters from a WalletConnect response
            val session = target as WcSession
            val callResponse = value as Session.MethodCall.Response
            try {
                // A result that is not a map is skipped silently; no fields change and no callback
                // runs.
                val params = callResponse.result as? Map<String, Any?>
                if (params != null) {
                    // If extraction throws IllegalArgumentException, none of the fields below are
                    // assigned and the error goes to handleResponseError.
                    val sessionParams = session.extractSessionParams(params)
                    session.peerId = sessionParams.peerData?.id
                    session.peerMeta = sessionParams.peerData?.meta
                    session.accounts = sessionParams.accounts
                    session.chainId = sessionParams.chainId
                    // Called after all four fields are set, so listeners see the complete session
                    // update.
                    session.onSessionUpdated()
                    session.sessionCallbacks.forEach { callback ->
                        try {
                            // Each callback gets Approved when the peer approved the session and
                            // Closed otherwise.
                            callback.onStatus(
                                if (sessionParams.approved) Session.Status.Approved else Session.Status.Closed
                            )
                        } catch (e: Throwable) {
                            // A callback that throws is sent an Error status instead, and
                            // nullOnThrow absorbs any second throw, so the remaining callbacks are
                            // still notified.
                            nullOnThrow { callback.onStatus(Session.Status.Error(e)) }
                        }
                    }
                }
            } catch (e: IllegalArgumentException) {
                // Only IllegalArgumentException is routed to handleResponseError; other exceptions
                // propagate to the caller.
                session.handleResponseError(e)
            }
            Unit
        }
    }
}
