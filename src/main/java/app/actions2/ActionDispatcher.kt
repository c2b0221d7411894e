/*
 * Packs a target object and an integer id into one serializable MNAction, so a single class can
 * stand in for many small callbacks. When runThrows is called, the id picks a branch that casts
 * target to the type that branch expects and calls into it. The branches flip flags, hide views,
 * start onboarding strategies, navigate, or open links. Ids 0 through 28 each have their own
 * branch, and every other id falls to the last one. The caller must pair each id with a target of
 * the matching type, because each cast is checked only at run time. Java serialization also needs
 * the runtime target to be serializable.
 */
package app.actions2

import app.pelnorel.CallbackConsumer
import garvora.ThemeDefaultProvider
import app.view.bindings.DeferredViewAction
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.fancyspinner.FancySpinnerModel
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigateToFlexSpaceCollection
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.network.body.ProgressRequestBody
import com.syrino.android.app.utils.IntercomUtil
import com.syrino.android.data.json.EventPassData
import com.syrino.android.data.json.PromptData
import com.syrino.android.data.models.User
import com.syrino.android.features.content.posts.moving.fragments.MovePostFragmentModel
import com.syrino.android.features.feed.cards.prompt.profile.ProfilePromptSetContainerComponent
import com.syrino.android.features.feed.cards.prompt.profile.base.small.SmallIndividualPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.small.complete.SmallCompletePromptView
import com.syrino.android.features.feed.cards.prompt.profile.bio.SmallBioPromptCard
import com.syrino.android.features.live.models.LiveAttendeeAvatar
import com.syrino.android.features.live.views.fragments.InviteSpeakerFragment
import com.syrino.android.features.live.views.fragments.LiveSpaceParticipantsFragment
import com.syrino.android.features.media.AssetHandler
import com.syrino.android.features.media.attachments.file.FileAttachment
import com.syrino.android.features.media.attachments.file.FileAttachmentComponent
import com.syrino.android.features.media.attachments.link.collection.CollectionLinkAttachmentComponent
import com.syrino.android.features.media.attachments.link.collection.CollectionLinkAttachmentModel
import com.syrino.android.features.media.attachments.link.event.EventLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.event.EventLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.external.ExternalLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.external.ExternalLinkAttachmentSmallComponent
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalAccountManagementFragmentModel
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalAlertPendingApprovalOnlyFragmentModel
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalPrivateScreeningQuestionsFragmentModel
import com.syrino.android.features.onboarding.internal.models.BaseInternalOnboardingFragmentModel
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.onboarding.internal.screens.InternalNonpaidPlanBuyFragment
import com.syrino.android.features.onboarding.internal.screens.InternalNonpaidPlanBuyFragmentModel
import com.syrino.android.features.onboarding.internal.screens.InternalPlanSelectionFragment
import com.syrino.android.features.profile.screens.AddMiniBioFragment
import com.syrino.android.features.web3.components.WalletListItemModel
import com.syrino.android.features.web3.components.WalletsListComposite
import com.syrino.android.features.web3.screens.ExternalWalletConfirmationFragment
import com.syrino.android.features.webui.screens.WebFragment
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.utils.sendNavigationCommand
import java.io.Serializable

/**
 * Runs one of several small UI actions on [target], chosen by [actionId].
 */
class ActionDispatcher(
    private val target: Any,
    private val actionId: Int,
) : MNAction, Serializable {
    /**
     * Each branch casts target without a check, so a mismatched id and target ends in
     * ClassCastException. The Throws declaration lets that exception propagate to the caller, and
     * nothing is caught here.
     */
    @Throws(Exception::class)
    override fun runThrows() {
        // Ids are matched exactly, with no range check, so 29, 100 or -1 all run the final else
        // branch against ExternalLinkAttachmentSmallComponent.
        when (actionId) {
            0 -> (target as ProgressRequestBody.CountingSink).activate = false
            // The !! throws NullPointerException when feedHost is null, so this id only works once
            // the model has a feed host.
            1 -> (target as ProfilePromptSetContainerComponent).model.feedHost!!
                .toggleHostScrollIntercept(true)
            2 -> ((target as WalletsListComposite).titleComponent.model as TextModel).markBusy(false)
            3 -> (target as WalletListItemModel).markIdle()
            // This branch never reads target, so any object can be paired with id 4. The camera
            // permission request is handed a CallbackConsumer built with its own id.
            4 -> DevicePermissionHandler.handlePermission(
                CallbackConsumer(12),
                DevicePermissionHandler.Permission.CAMERA
            )
            5 -> {
                val fragment = target as InviteSpeakerFragment
                // Ids 5 and 7 run the same two steps on different fragment types: toggle the
                // title's secondary right item, then hide the search bar. That search bar's model
                // must be a SearchBarModel, or the cast throws.
                fragment.titleComponent.model.toggleSecondaryRightVisible()
                (fragment.searchBarComponent.model as SearchBarModel).gone()
            }
            6 -> sendNavigationCommand(NavigateToProfile((target as LiveAttendeeAvatar).person.id))
            7 -> {
                val fragment = target as LiveSpaceParticipantsFragment
                fragment.titleComponent.model.toggleSecondaryRightVisible()
                (fragment.searchBarComponent.model as SearchBarModel).gone()
            }
            // Busy state on the loading model is cleared before goBack runs, so the model is no
            // longer marked busy when the strategy leaves.
            8 -> {
                val fragment = target as ExternalAccountManagementFragmentModel
                fragment.loadingModel.markBusy(false)
                fragment.strategy.goBack()
            }
            9 -> (target as ExternalAlertPendingApprovalOnlyFragmentModel).superStartInviteRequestUpdateMonitoring()
            10 -> {
                val fragment = target as ExternalPrivateScreeningQuestionsFragmentModel
                // refresh runs before updateSubmitEnabled, so the submit state is computed from
                // the refreshed model.
                fragment.refresh()
                fragment.updateSubmitEnabled()
            }
            11 -> (target as ExternalWalletConfirmationFragment).viewModel.beginStrategy(
                ExternalOnboardingStrategy.PLAN_MODIFICATION
            )
            // Ids 12, 22, 23, 24, 28 and the else branch share one rule. If the model has a click
            // handler, only signalClick runs and the default action is skipped; otherwise the
            // branch performs its own default action.
            12 -> {
                val fileComponent = target as FileAttachmentComponent
                if (fileComponent.model.hasClickHandler()) {
                    fileComponent.model.signalClick()
                } else {
                    // For files, the default is to convert the attachment to asset data and
                    // download it in the background.
                    AssetHandler.downloadFileInBackground(FileAttachment.asAssetData(fileComponent.model.fileAttachment))
                }
            }
            // Ids 13 and 15 start the same MEMBERSHIP_STATUS strategy, but on two different model
            // types.
            13 -> (target as BaseInternalOnboardingFragmentModel).beginStrategy(InternalOnboardingStrategy.MEMBERSHIP_STATUS)
            14 -> ((target as InternalNonpaidPlanBuyFragment).spinnerComponent.model as FancySpinnerModel).transition()
            15 -> (target as InternalNonpaidPlanBuyFragmentModel).beginStrategy(InternalOnboardingStrategy.MEMBERSHIP_STATUS)
            16 -> (target as InternalPlanSelectionFragment).toggleBodyTouchIntercept(true)
            17 -> {
                // There are three outcomes. A user who has not used Intercom gets a loading dialog
                // and a registration. A returning user with an initialized client gets the client
                // presented. Anything else opens the report-problem link.
                if (!User.current().usedIntercom) {
                    LoadingDialog.showDark()
                    // Target is cast to SubscriptionHandler only on this path and wrapped as the
                    // registration callback, so the other two paths accept any target.
                    IntercomUtil.registerUser(
                        true,
                        DeferredViewAction(target as SubscriptionHandler, 9),
                        ThemeDefaultProvider(15)
                    )
                } else if (IntercomUtil.clientInitialized) {
                    IntercomUtil.client.present()
                } else {
                    UrlUtil.handleUrl(AppConfig.getReportProblemLink())
                }
            }
            18 -> AppUtil.launchBrowser((target as EventPassData).externalEventLink)
            // Clears the model's search results list in place.
            19 -> (target as MovePostFragmentModel).searchResults.clear()
            // The view is passed to a static helper on its own class rather than used as the
            // receiver.
            20 -> SmallCompletePromptView.showCompletedCheck(target as SmallCompletePromptView)
            21 -> (target as SmallIndividualPromptCard).let {
                // The card passes itself to its own prompt set for removal.
                it.promptSet.dynamicRemovePrompt(it)
            }
            22 -> {
                val collectionLinkAttachmentComponent = target as CollectionLinkAttachmentComponent
                if (collectionLinkAttachmentComponent.model.hasClickHandler()) {
                    collectionLinkAttachmentComponent.model.signalClick()
                } else {
                    // The read event is sent before navigating. Ids 23, 24, 28 and else likewise
                    // send it before handling the URL.
                    collectionLinkAttachmentComponent.model.collectionAttachment
                        .sendReadEventForEmbeddedLink()
                    // collectionId is read through a cast of model to
                    // CollectionLinkAttachmentModel, which throws if the model is some other type.
                    sendNavigationCommand(
                        NavigateToFlexSpaceCollection((collectionLinkAttachmentComponent.model as CollectionLinkAttachmentModel).collectionAttachment.collectionId)
                    )
                }
            }
            23 -> {
                val eventLinkAttachmentComponent = target as EventLinkAttachmentDefaultComponent
                if (eventLinkAttachmentComponent.model.hasClickHandler()) {
                    eventLinkAttachmentComponent.model.signalClick()
                } else {
                    eventLinkAttachmentComponent.model.eventLinkAttachment
                        .sendReadEventForEmbeddedLink()
                    UrlUtil.handleUrl(
                        eventLinkAttachmentComponent.model.eventLinkAttachment.url
                    )
                }
            }
            24 -> {
                val eventLinkAttachmentComponent = target as EventLinkAttachmentSmallComponent
                if (eventLinkAttachmentComponent.model.hasClickHandler()) {
                    eventLinkAttachmentComponent.model.signalClick()
                } else {
                    eventLinkAttachmentComponent.model.eventLinkAttachment
                        .sendReadEventForEmbeddedLink()
                    UrlUtil.handleUrl(
                        eventLinkAttachmentComponent.model.eventLinkAttachment.url
                    )
                }
            }
            25 -> {
                (target as WebFragment).backHandled = true
                // backHandled is set first, so the flag is already true while the navigator
                // processes the back press.
                FragmentNavigator.handleBackPressed()
            }
            // The fragment is configured inside also before show is called, so saveOnServer and
            // prompt are set before it is displayed.
            26 -> AddMiniBioFragment().also {
                it.saveOnServer = true
                it.prompt = target as PromptData
            }
                .show()
            // Unlike id 26, a fresh AddMiniBioFragment is handed to the card to launch, with no
            // prompt or saveOnServer set here.
            27 -> (target as SmallBioPromptCard).launchPromptFragment(AddMiniBioFragment())
            28 -> {
                val externalLinkAttachmentComponent = target as ExternalLinkAttachmentDefaultComponent
                if (externalLinkAttachmentComponent.model.hasClickHandler()) {
                    externalLinkAttachmentComponent.model.signalClick()
                } else {
                    externalLinkAttachmentComponent.model.externalLinkAttachment
                        .sendReadEventForEmbeddedLink()
                    UrlUtil.handleUrl(
                        externalLinkAttachmentComponent.model.externalLinkAttachment.url
                    )
                }
            }
            else -> {
                val externalLinkAttachmentComponent = target as ExternalLinkAttachmentSmallComponent
                if (externalLinkAttachmentComponent.model.hasClickHandler()) {
                    externalLinkAttachmentComponent.model.signalClick()
                } else {
                    externalLinkAttachmentComponent.model.externalLinkAttachment
                        .sendReadEventForEmbeddedLink()
                    UrlUtil.handleUrl(
                        externalLinkAttachmentComponent.model.externalLinkAttachment.url
                    )
                }
            }
        }
    }
}
