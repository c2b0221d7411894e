/*
 * Routes one callback value to one of many screen, feed, onboarding, live-space and web handlers,
 * chosen by a fixed branch number. Each instance holds a target object and a branch index, and
 * every call to acceptThrows casts both the stored target and the incoming value to the types that
 * branch expects, then invokes that handler. A wrong pairing of branch, target or value fails with
 * a cast exception at call time, not at construction. Any branch outside 0 to 28 falls to the
 * calendar-export case.
 */
package com.syrino.android.ui.screens

import android.text.Editable
import android.webkit.PermissionRequest

import com.syrino.android.R
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.constants.ScrollDirection
import com.syrino.android.data.json.EventExportData
import com.syrino.android.data.json.space.NetworkData
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.data.models.Event
import com.syrino.android.extensions.visible
import com.syrino.android.features.content.polls.components.PollChoiceComponent
import com.syrino.android.features.content.shared.ItemPreviewCardComponent
import com.syrino.android.features.feed.cards.prompt.advertisement.AdvertisementPromptComponent
import com.syrino.android.features.feed.cards.prompt.discovery.DiscoveryCardPromptComponent
import com.syrino.android.features.feed.cards.prompt.profile.ProfilePromptSetContainerModel
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptContainerComponent
import com.syrino.android.features.live.models.GlobalLiveSpaces
import com.syrino.android.features.live.views.fragments.InviteSpeakerFragment
import com.syrino.android.features.live.views.fragments.LiveSpaceParticipantsFragment
import com.syrino.android.features.media.attachments.MediaAttachmentComposite
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.models.ExternalMembershipStatusStep
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.screens.user.membershipstatus.components.ExternalMembershipStatusStepModel
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalPaidScreeningQuestionsFragmentModel
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalScreeningQuestionsFragmentModel
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingFooterComponent
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingFooterModel
import com.syrino.android.features.onboarding.internal.models.InternalMembershipStatusStep
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.onboarding.internal.screens.InternalNonpaidPlanBuyFragmentModel
import com.syrino.android.features.onboarding.internal.screens.InternalPlanSelectionFragmentModel
import com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.components.InternalMembershipStatusStepModel
import com.syrino.android.features.onboarding.internal.screens.user.questions.InternalScreeningQuestionsFragmentModel
import com.syrino.android.features.settings.viewmodels.SettingsPrivateResponsesFragmentModel
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.features.web3.screens.ExternalSelectWalletFragment
import com.syrino.android.features.web3.screens.ExternalWalletConfirmationFragment
import com.syrino.android.features.webui.MNWebChromeClient
import com.syrino.android.features.webui.WebJSFunctions
import com.syrino.android.features.welcomechecklist.components.checklistitem.ChecklistItemModel
import com.syrino.android.features.welcomechecklist.components.checklistitem.dataTag
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.dialogs.compose.SmallDialog
import com.syrino.android.ui.utils.AnimationHelper
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.utils.sendNavigationCommand

import actioncallbacks.ActionCallback
import externalfootercallbacks.ExternalFooterCallback
import internalfootercallbacks.InternalFooterCallback
import navigationcallbacks.NavigationCallback
import spacecallbacks.SpaceCallback
import spacecallbacks.SpaceHandler

import java.io.Serializable

import timber.log.Timber

// Shared consumer: [branch] selects which callback runs against [target].
class ScreenCallbackConsumer(
    @JvmField val target: Any?,
    @JvmField val branch: Int
) : MNConsumer<Any?>, Serializable {

    /**
     * Each branch casts t and target with as, so a null or wrongly typed argument throws. Branch
     * numbers map to fixed handlers: 6 and 7 share one path, 8 and 9 another, and every other
     * number, including negatives, reaches the else case. Because the class is Serializable,
     * serializing an instance only succeeds when target is null or itself serializable.
     */
    override fun acceptThrows(t: Any?) {
        when (branch) {
            0 -> {
                // The cast only checks that the value is a Boolean; retry on the fragment runs
                // whether it is true or false.
                val retry = t as Boolean
                (target as ErrorFragment).retry()
            }
            // Passes the fragment and the clicked button model to the companion handler rather
            // than calling an instance method.
            1 -> SignedOutFragment.onButtonClicked((target as SignedOutFragment), t as LegacyButtonModel)
            2 -> {
                val err = t as CommandError
                (target as SettingsPrivateResponsesFragmentModel).saving.value = false
                // The saving flag is cleared before the error dialog is shown, so the screen
                // leaves its saving state even when the dialog fails.
                SmallDialog.Companion.showError(err)
            }
            3 -> {
                val err = t as CommandError
                val command = target as NavigationCommand
                // The loading dialog is closed only for commands that opened it with showLoading,
                // and this happens before either error path runs.
                if (command.showLoading) {
                    LoadingDialog.close()
                }
                val onError = command.onError
                // A command-specific onError takes precedence, and the generic error dialog
                // appears only when the command has none, so the two never show together.
                if (onError != null) {
                    onError.accept(err)
                } else {
                    DialogUtil.showError(err)
                }
            }
            4 -> {
                val direction = t as Int
                // Only directions that ScrollDirection classifies as horizontal release the feed
                // host's scroll intercept; other directions leave it untouched.
                if (ScrollDirection.isHorizontal(direction)) {
                    (target as AdvertisementPromptComponent).model.feedHost.toggleHostScrollIntercept(false)
                }
            }
            5 -> {
                // The generic cast only checks that t is a List, so element types are not verified
                // before addAll.
                @Suppress("UNCHECKED_CAST")
                val data = t as List<Nothing>
                (target as GlobalLiveSpaces).addAll(data)
            }
            // Branches 6 and 7 both hand the space to a SpaceCallback, and 8 and 9 to a
            // SpaceHandler; the cast fails if t is not an OwnableSpace.
            6 -> (target as SpaceCallback).accept(t as OwnableSpace)
            7 -> (target as SpaceCallback).accept(t as OwnableSpace)
            8 -> (target as SpaceHandler).accept(t as OwnableSpace)
            9 -> (target as SpaceHandler).accept(t as OwnableSpace)
            10 -> {
                val isScrolling = t as Boolean
                val component = target as DiscoveryCardPromptComponent
                // The host is told the scroll state first, then intercept is set to the opposite:
                // isScrolling true gives intercept false, false gives true.
                component.model.feedHost.onChildComponentScrollStateChanged(isScrolling)
                component.model.feedHost.toggleHostScrollIntercept(!isScrolling)
            }
            11 -> {
                val editable = t as Editable
                val model = (target as PollChoiceComponent).model
                // The text is written into the choice before signalTextChanged, so the signal is
                // raised only after the model already holds the new string.
                model.choice.text = editable.toString()
                model.signalTextChanged()
            }
            12 -> {
                val isScrolling = t as Boolean
                (target as ProfilePromptSetContainerModel).feedHost!!.onChildComponentScrollStateChanged(isScrolling)
            }
            13 -> {
                // The value is used only as a type check; the step runs without reading it.
                t as ExternalMembershipStatusStepModel
                (target as ExternalMembershipStatusStep).execute()
            }
            14 -> {
                t as IconGutterModel
                val fragment = target as LiveSpaceParticipantsFragment
                // The checks run in order, so a space with no viewers shows only the no-viewers
                // dialog even if it also has no invites left; the invite screen opens only when
                // both checks pass.
                if (!fragment.liveSpace.hasViewers) {
                    val builder = SmallDialogBuilder()
                    builder.withTitle(R.string.no_viewers_title)
                    builder.withSubtitle(R.string.no_viewers_subtitle)
                    builder.withGutter(ActionWithTitle(R.string.ok))
                    builder.show()
                } else if (!fragment.liveSpace.hasRemainingInvites) {
                    val builder = SmallDialogBuilder()
                    builder.withTitle(R.string.no_remaining_invites_title)
                    builder.withSubtitle(R.string.no_remaining_invites_subtitle)
                    builder.withGutter(ActionWithTitle(R.string.ok))
                    builder.show()
                } else {
                    InviteSpeakerFragment.create(fragment.liveSpace).show()
                }
            }
            15 -> {
                // The Int is only type-checked; refresh runs for any number.
                t as Int
                (target as IndividualProfilePromptContainerComponent).refresh()
            }
            16 -> {
                val model = t as ExternalOnboardingFooterModel
                // The next button is marked busy before submission begins, and the callback is
                // built from this same footer model.
                model.markNextButtonBusy()
                val callback = ExternalFooterCallback(model, 1)
                (target as ExternalPaidScreeningQuestionsFragmentModel).performSubmitAnswers(callback)
            }
            17 -> {
                val model = t as ExternalOnboardingFooterModel
                model.markNextButtonBusy()
                // Same sequence as branch 16, but for the non-paid questions model, with 2 passed
                // to ExternalFooterCallback in place of 1.
                val callback = ExternalFooterCallback(model, 2)
                (target as ExternalScreeningQuestionsFragmentModel).performSubmitAnswers(callback)
            }
            18 -> (target as MediaAttachmentComposite).model.signalClick()
            19 -> {
                val show = t as Boolean
                val component = target as InternalOnboardingFooterComponent
                // Showing prepares the fade, makes the layout visible, then fades it in; the setup
                // must come before visible so the fade starts from its prepared state.
                if (show) {
                    AnimationHelper.fadeInSetup(component.binding.actionButtonLayout)
                    val actionButtonLayout = component.binding.actionButtonLayout
                    actionButtonLayout.visible()
                    AnimationHelper.fadeIn(component.binding.actionButtonLayout)
                } else {
                    // Hiding fades actionButtonLayout, matching the show path.
                    AnimationHelper.fadeOut(component.binding.actionButtonLayout)
                }
            }
            20 -> {
                val selectedWallet = t as Wallet
                // The wallet is stored on the shared onboarding credentials even when the footer
                // model is null; only the button update depends on the footer.
                ExternalOnboarding.userCredentials.selectedWallet = selectedWallet
                val footerModel = (target as ExternalSelectWalletFragment).viewModel.footerModel
                if (footerModel != null) {
                    footerModel.setNextButtonEnabled(true)
                    footerModel.markDirty()
                }
            }
            21 -> {
                val onComplete = t as MNAction
                // The analytics event is sent before beginAccess, so it is recorded whatever the
                // outcome of access.
                LegacyAnalytics.sendEvent(
                    "submitted member_funnel", "submit", "member_funnel",
                    "bundle_buy_crypto_wallet_form"
                )
                val fragment = target as ExternalWalletConfirmationFragment
                // The same onComplete action is passed directly and also wrapped in ActionCallback
                // branch 20.
                fragment.viewModel.beginAccess(fragment, onComplete, ActionCallback(20, onComplete))
            }
            22 -> {
                val network = t as NetworkData
                Timber.d("Refreshed Network. Redirecting user to Membership Status...")
                // Whatever network data arrived, the model is switched to the membership status
                // strategy.
                val strategy = InternalOnboardingStrategy.MEMBERSHIP_STATUS
                (target as InternalNonpaidPlanBuyFragmentModel).beginStrategy(strategy)
            }
            23 -> {
                val model = t as InternalOnboardingFooterModel
                (target as InternalPlanSelectionFragmentModel).strategy.goBack()
            }
            24 -> {
                val allow = t as Boolean
                // The target is cast to a nullable PermissionRequest, so a null target is passed
                // on to the handler rather than failing here.
                MNWebChromeClient.onPermissionRequest(target as PermissionRequest?, allow)
            }
            25 -> {
                val canRun = t as String
                // isPending is cleared only when the string parses as true under Kotlin's
                // toBoolean, which ignores case; any other text leaves the flag as it was.
                if (canRun.toBoolean()) {
                    (target as WebJSFunctions).isPending = false
                }
            }
            26 -> {
                // As in branch 13, the model only serves as a type check before the internal step
                // executes.
                t as InternalMembershipStatusStepModel
                (target as InternalMembershipStatusStep).execute()
            }
            27 -> {
                val model = t as InternalOnboardingFooterModel
                model.markNextButtonBusy()
                // Mirrors branch 16 for internal onboarding: the button is marked busy, then
                // answers are submitted with an InternalFooterCallback.
                val callback = InternalFooterCallback(model, 1)
                (target as InternalScreeningQuestionsFragmentModel).performSubmitAnswers(callback)
            }
            28 -> {
                val checklistItem = t as ChecklistItemModel
                (target as ItemPreviewCardComponent).checkItem()
                // The item is checked on the card before navigation starts, whether or not the tag
                // holds a space.
                val dataTag = checklistItem.dataTag
                // A tag that is not a FlexSpace, including a null tag, falls back to
                // FlexSpace.EMPTY, so navigation is still sent.
                val space: Space = (dataTag as? FlexSpace) ?: FlexSpace.EMPTY
                // Navigation shows a loading dialog, and failures go to NavigationCallback branch
                // 15 rather than the default error dialog.
                sendNavigationCommand(
                    NavigateToSpace(
                        space.id,
                        showLoading = true,
                        onError = NavigationCallback(15)
                    )
                )
            }
            else -> {
                val data = t as EventExportData
                // The loading dialog is closed before the calendar is launched with the event and
                // its export data.
                LoadingDialog.close()
                AppUtil.launchCalendarToAdd((target as Event), data)
            }
        }
    }
}
