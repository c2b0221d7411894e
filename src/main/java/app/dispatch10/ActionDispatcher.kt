/*
 * Routes one serializable consumer to one of many unrelated reactions, chosen by the integer type
 * fixed at construction, with the two captured values and the incoming object cast to whatever
 * that branch expects. A caller builds an instance with two captured values and a code, then
 * passes it as a callback to an asynchronous request or UI event, which later hands its result
 * (response data, an error, a button model or a flag) to acceptThrows. The branches cover
 * onboarding membership and wallet flows, post moving, welcome checklists, draft uploads, member
 * presence, course navigation, tax and plan purchase, and tooltip placement. State is shared only
 * through the captured objects and static singletons such as the onboarding holder, and branch 3
 * and the secondary constructor create further instances with codes 4 and 15.
 */
package app.dispatch10

import com.syrino.android.R
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.fancyspinner.FancySpinnerModel
import com.syrino.android.app.component.fancyspinner.FancySpinnerState
import com.syrino.android.app.managers.Config
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.EmbeddedLinkData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.CommentData
import com.syrino.android.data.json.TagData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.VideoAssetData
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.json.finance.TaxData
import com.syrino.android.data.models.Tag
import com.syrino.android.data.models.VideoSource
import com.syrino.android.data.models.people.LiveSpacePresence
import com.syrino.android.data.models.people.MemberPresence
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.extensions.hasCourse
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.content.posts.moving.fragments.MovePostFragment
import com.syrino.android.features.content.posts.moving.fragments.MovePostFragmentModel
import com.syrino.android.features.content.shared.MiniEventCardComponent
import com.syrino.android.features.content.shared.data.BaseDraft
import com.syrino.android.features.content.shared.data.DraftPoll
import com.syrino.android.features.content.shared.data.PostDetail
import com.syrino.android.features.course.components.TableOfContentsComposite
import com.syrino.android.features.course.components.TableOfContentsDriver
import com.syrino.android.features.feed.cards.prompt.profile.location.LargeLocationPromptCardSuggestedMembersModel
import com.syrino.android.features.feed.cards.prompt.profile.segment.LargeSegmentPromptCardSuggestedMembersModel
import com.syrino.android.features.media.data.FileInfo
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.InternalMembershipStatus
import com.syrino.android.features.onboarding.internal.models.constants.InternalMembershipProblem
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.onboarding.internal.models.rest.response.InternalMembershipStatusData
import com.syrino.android.features.onboarding.internal.screens.InternalCancelProgressFragmentModel
import com.syrino.android.features.onboarding.internal.screens.InternalNonpaidPlanBuyFragmentModel
import com.syrino.android.features.onboarding.internal.screens.InternalPaymentFragmentModel
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.payments.PlanAboutLauncher
import com.syrino.android.features.payments.components.PriceBreakdownComposite
import com.syrino.android.features.payments.components.PriceBreakdownDriver
import com.syrino.android.features.payments.screens.BaseAboutPlanFragment
import com.syrino.android.features.web3.adapters.models.Wallets
import com.syrino.android.features.web3.components.ConfirmWalletModel
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.features.web3.screens.internal.InternalSelectWalletFragment
import com.syrino.android.features.web3.screens.internal.InternalWalletConfirmationFragment
import com.syrino.android.features.webui.WebUiNavigator
import com.syrino.android.features.welcomechecklist.components.checklistitem.PostChecklistComponent
import com.syrino.android.features.welcomechecklist.components.checklistitem.PostChecklistModel
import com.syrino.android.features.welcomechecklist.components.checklistitem.SuggestionChecklistComponent
import com.syrino.android.features.welcomechecklist.components.checklistitem.SuggestionChecklistModel
import com.syrino.android.features.welcomechecklist.models.data.WelcomeChecklist
import com.syrino.android.features.welcomechecklist.models.data.WelcomeChecklistItem
import com.syrino.android.features.welcomechecklist.models.json.data.WelcomeChecklistData
import com.syrino.android.features.welcomechecklist.views.fragments.WelcomeChecklistFragment
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.ProgressButtonModel
import com.syrino.android.ui.components.TooltipComponent
import com.syrino.android.ui.components.TooltipModel
import com.syrino.android.ui.components.containers.HorizontalSplitContainerComponent
import com.syrino.android.ui.components.recycler.LegacyComponentAdapter
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.utils.DialogUtil
import kotlinx.coroutines.CompletableDeferred
import kotlin.jvm.internal.Ref
import timber.log.Timber
import java.io.Serializable

/**
 * Shared consumer whose behaviour is selected by [type]; [arg1] and [arg2] carry the captured values.
 */
class ActionDispatcher(val arg1: Any?, val arg2: Any?, val type: Int) : MNConsumer<Any?>, Serializable {

    /**
     * Builds a type 15 chooser with onFailure stored first and completion second; for example
     * accept(true) runs completion and accept(false) runs onFailure.
     */
    constructor(completion: MNAction, onFailure: MNAction) : this(onFailure, completion, 15)

    /**
     * Each branch casts obj, arg1 and arg2 with unchecked or checked casts, so a value of the
     * wrong class for the chosen type throws ClassCastException here, and any type outside 0 to 28
     * falls through to the tooltip branch at the end.
     */
    override fun acceptThrows(obj: Any?) {
        when (type) {
            0 -> {
                // Stores the fetched status on the captured status object and copies its profile
                // questions into the shared access request before running arg2, so the
                // continuation sees both updates.
                val data = obj as InternalMembershipStatusData
                (arg1 as InternalMembershipStatus).data = data
                // Update loaded questions
                InternalOnboarding.requestAccess.questions = data.bundle.profileQuestions
                (arg2 as MNAction).run()
            }
            // After a wallet is added, resets the selection screen: the list is emptied, the
            // selected wallet becomes a fresh Wallet and submit is disabled until the user picks
            // again.
            1 -> {
                val fragment = arg1 as InternalSelectWalletFragment
                val walletsModel = fragment.walletsComponent.model
                walletsModel.walletsList.clear()
                (walletsModel.walletsList as? Wallets)?.hasNext = true
                fragment.selectedWallet = Wallet()
                val buttonModel = fragment.submitButton.model as ButtonModel
                buttonModel.markDisabled()
                // Both models are marked dirty after their state changes so the button and list
                // redraw with the new values.
                buttonModel.markDirty()
                walletsModel.markDirty()
                ToastUtil.showSuccess(R.string.success_generic_wallet_added)
                (arg2 as MNAction).run()
            }
            // Here obj is the completion action; the model stays busy while the purchase runs,
            // success clears busy and then completes, while failure runs the completion without
            // touching the busy flag.
            2 -> {
                val onComplete = obj as MNAction
                LegacyAnalytics.sendEvent("submitted member_funnel", "submit", "member_funnel",
                    "bundle_buy_crypto_wallet_form_internal")
                val model = arg1 as ConfirmWalletModel
                model.markBusy()
                val fragment = arg2 as InternalWalletConfirmationFragment
                PaymentController.buyBundle(fragment, model.bundle, model.plan.id, model.wallet,
                    {
                        model.markBusy(false)
                        onComplete.run()
                    },
                    { onComplete.run() })
            }
            // obj is the pressed button, held busy while cancelling; success moves the strategy
            // forward, and failure goes to a type 4 instance that carries the same button and
            // model.
            3 -> {
                val buttonModel = obj as ButtonModel
                buttonModel.markBusy(true)
                val membershipStatus = InternalOnboarding.membershipStatus
                val bundleId = InternalOnboarding.paymentInfo.bundle.id
                val cancelModel = arg2 as InternalCancelProgressFragmentModel
                membershipStatus.cancelProgress(arg1 as SubscriptionHandler, bundleId,
                    { cancelModel.strategy.goForward() },
                    ActionDispatcher(buttonModel, cancelModel, 4))
            }
            // Clears the busy state set by type 3, then shows the error, and dismissing the dialog
            // restarts onboarding at the membership status step.
            4 -> {
                val error = obj as CommandError
                (arg1 as ButtonModel).markBusy(false)
                val cancelModel = arg2 as InternalCancelProgressFragmentModel
                DialogUtil.showError(error) {
                    cancelModel.beginStrategy(InternalOnboardingStrategy.MEMBERSHIP_STATUS)
                }
            }
            // Moves forward only when the spinner is checked; any other spinner state leaves the
            // screen as it is.
            5 -> {
                if ((arg1 as FancySpinnerModel).state == FancySpinnerState.CHECKED) {
                    (arg2 as InternalNonpaidPlanBuyFragmentModel).strategy.goForward()
                }
            }
            // Handles a bundle purchase failure; status 410 records PAID_BUNDLE_UNAVAILABLE and
            // restarts at membership status, while other statuses show an error dialog, with the
            // optional arg2 action passed to safeInvoke on both paths.
            6 -> {
                val error = obj as CommandError
                val onComplete = arg2 as MNAction?
                if (error.status == 410) {
                    Timber.w("Selected Plan is no longer valid. Direct User to Membership Status...")
                    InternalOnboarding.membershipStatus.problem = InternalMembershipProblem.PAID_BUNDLE_UNAVAILABLE
                    (arg1 as InternalPaymentFragmentModel).beginStrategy(InternalOnboardingStrategy.MEMBERSHIP_STATUS)
                    MNCallback.safeInvoke(onComplete)
                } else {
                    Timber.w("Buy Bundle Failed with Error: %s", error.message)
                    MNCallback.safeInvoke(onComplete)
                    DialogUtil.showError(error)
                }
            }
            // Forwards the tapped tag to the view model together with a predicate that always
            // returns true.
            7 -> {
                val fragment = arg1 as MovePostFragment
                fragment.viewModel.signalSpaceClicked(fragment, arg2 as Tag) { true }
            }
            // obj is one page of tag results, applied to the search results together with the
            // consumer held in arg2.
            8 -> (arg1 as MovePostFragmentModel.SearchResults).applyPage(arg1, arg2 as MNConsumer<Int>,
                obj as ListData<TagData>)
            // The item is checked first, then the post is opened by id with a spinner and logged
            // errors, whatever checkItem returns.
            9 -> (arg1 as PostChecklistComponent).checkItem().also {
                ContentController.selectPostId((arg2 as PostChecklistModel).post.postData.id)
                    .withSpinner(true).withLoggingErrorHandler().go()
            }
            // Checks the item, then opens the suggestion's action URL through the deep link
            // handler with the flags true and false.
            10 -> (arg1 as SuggestionChecklistComponent).checkItem().also {
                DeepLinkManager.handleLink((arg2 as SuggestionChecklistModel).suggestion.actionUrl, true, false)
            }
            // Passes the load error and the boolean consumer to the video source.
            11 -> (arg1 as VideoSource).notifyError(arg2 as MNConsumer<Boolean>,
                obj as CommandError)
            // Upload success: the pending video flag is read into a local before the pending
            // fields are reset, so the choice between a video and a general attachment uses the
            // state from when the upload started.
            12 -> {
                val asset = obj as AssetData
                (arg1 as BaseDraft).also {
                    val hasPendingVideoAsset = it.hasPendingVideoAsset
                    it.pendingAsset = FileInfo.empty()
                    it.isPendingVideoTranscoding = false
                    // Embedded link data is replaced with an empty instance, so a finished upload
                    // leaves no link alongside the attachment.
                    it.embeddedLinkData = EmbeddedLinkData()
                    if (hasPendingVideoAsset) it.attachedVideoAsset = asset as VideoAssetData
                    else it.attachedAsset = asset
                    MNCallback.safeInvoke(arg2 as MNAction?)
                    // The dirty value is pushed to the flow last, after every field change and the
                    // callback, so collectors see the final draft state.
                    it._isDirtyFlow.value = it.isDirty
                }
            }
            // Upload failure: the toast appears only when a video was pending, the pending fields
            // are cleared either way, and the error goes on to the optional consumer.
            13 -> {
                val error = obj as CommandError
                (arg1 as BaseDraft).also {
                    if (it.hasPendingVideoAsset) {
                        ToastUtil.showError(MNString.fromStringRes(R.string.error_invalid_asset_or_embedded_link))
                    }
                    it.pendingAsset = FileInfo.empty()
                    it.isPendingVideoTranscoding = false
                    MNCallback.safeInvoke(arg2 as MNConsumer<CommandError>?, error)
                }
            }
            // Poll creation success; the original post is refreshed from the response only when it
            // is not empty, then the returned post goes on to the consumer.
            14 -> {
                val post = obj as PostData
                Timber.d("Poll creation was successful!")
                val poll = arg1 as DraftPoll<*>
                if (poll.originalPost.isNotEmpty) poll.originalPost.updateFromPostData(post)
                (arg2 as MNConsumer<PostData>).accept(post)
            }
            // Picks between the two actions by the boolean result, so true runs arg2 and false
            // runs arg1.
            15 -> {
                if (obj as Boolean) (arg2 as MNAction).run()
                else (arg1 as MNAction).run()
            }
            // Appends the fetched comments to the post detail, then runs the optional follow-up
            // action.
            16 -> {
                val comments = obj as ListData<*>
                Timber.d("Fetched ${comments.size()} default comment thread")
                (arg1 as PostDetail).addComments(comments as ListData<CommentData>)
                MNCallback.safeInvoke(arg2 as MNAction?)
            }
            // Turns each member into an avatar, appends the avatars, and completes the deferred
            // with the count; for example three members add three avatars and complete with
            // Success(3, false).
            17 -> {
                val data = obj as ListData<MemberData>
                (arg1 as LargeLocationPromptCardSuggestedMembersModel).items
                    .addAll(data.items.map { Avatar.createForPerson(it) })
                (arg2 as CompletableDeferred<PageLoadResult>).complete(PageLoadResult.Success(
                    data.items.size,
                    false))
            }
            // Stores the bundle on the builder; the about screen launches only when the associated
            // space has a course, and otherwise onLaunch runs directly without it.
            18 -> {
                val bundle: BundleThinData = obj as BundleData
                val navigationBuilder = arg1 as PlanAboutLauncher.BundleNavigationBuilder
                navigationBuilder.bundleData = bundle
                val hasCourse = bundle.associatedSpace.hasCourse()
                val onLaunch = arg2 as () -> Unit
                if (hasCourse) navigationBuilder.launch(onLaunch)
                else onLaunch.invoke()
            }
            // Hands the fetched checklist data and the boolean consumer to the checklist.
            19 -> (arg1 as WelcomeChecklist).loadChecklist(arg2 as MNConsumer<Boolean>,
                obj as WelcomeChecklistData)
            // Passes the raw member list and the deferred to the presence object, which does the
            // updating.
            20 -> (arg1 as LiveSpacePresence).updateMembers(arg2 as CompletableDeferred<List<MemberData>>,
                obj as List<Any>)
            // Passes the list data and the deferred for presences to the presence object.
            21 -> (arg1 as MemberPresence).updatePresence(arg2 as CompletableDeferred<List<MemberPresence>>,
                obj as ListData<*>)
            // obj is ignored; the composite captured in arg2 is handed to the consumer in arg1.
            22 -> (arg1 as MNConsumer<TableOfContentsComposite>).accept(arg2 as TableOfContentsComposite)
            // obj is the course button; http links open in the web UI under the space's group
            // management title and other links go through deep linking, and every outcome returns
            // the button to idle.
            23 -> {
                val buttonModel = obj as ProgressButtonModel
                // Only reacts while the shared flag is set
                if ((arg1 as Ref.BooleanRef).element) {
                    buttonModel.markBusy()
                    val driver = arg2 as TableOfContentsDriver
                    val destinationUrl = driver.getCourse().currentPostLink

                    if (UrlUtil.isHttpLink(destinationUrl)) {
                        WebUiNavigator
                            .inSpace(driver.getFlexSpace())
                            .custom(driver.getFlexSpace().groupManagementTitle, destinationUrl)
                            .show({ buttonModel.markIdleTimeout() },
                                { buttonModel.markIdleTimeout() })
                    } else {
                        DeepLinkManager.handleLink(destinationUrl, true,
                            onComplete = { buttonModel.markIdleTimeout() })
                    }
                }
            }
            // Same paging step as type 17, but fills the segment prompt model.
            24 -> {
                val data = obj as ListData<MemberData>
                (arg1 as LargeSegmentPromptCardSuggestedMembersModel).items
                    .addAll(data.items.map { Avatar.createForPerson(it) })
                (arg2 as CompletableDeferred<PageLoadResult>).complete(PageLoadResult.Success(
                    data.items.size,
                    false))
            }
            // Stores the tax data and ends the calculating state before telling the optional
            // consumer whether the tax id is valid.
            25 -> {
                val taxData = obj as TaxData
                (arg1 as PriceBreakdownDriver).also {
                    it.composite.taxData = taxData
                    it.setIsTaxBeingCalculated(false)

                    if (arg2 != null) {
                        (arg2 as MNConsumer<Boolean>).accept(taxData.isTaxIdValid)
                    }
                }
            }

            // Shows the refresh indicator only if it is not already showing, then forces an
            // adapter refresh that hides it again on either outcome.
            26 -> {
                val component = arg1 as RecyclerComponent
                if (!component.isRecyclerRefreshing) {
                    component.toggleRecyclerRefreshing(true)
                }
                ((arg2 as WelcomeChecklistFragment).adapter as LegacyComponentAdapter).forceRefresh(
                    { component.toggleRecyclerRefreshing(false) },
                    { component.toggleRecyclerRefreshing(false) })
            }
            // Same as type 9, but the post id comes from the checklist item's data.
            27 -> (arg1 as MiniEventCardComponent).checkItem().also {
                ContentController.selectPostId((arg2 as WelcomeChecklistItem).data.post.id)
                    .withSpinner(true).withLoggingErrorHandler().go()
            }
            // Buying proceeds only when the fragment allows it; a token-gated plan shows a warning
            // instead, otherwise the purchase starts with the price breakdown model.
            28 -> {
                val planData = obj as PlanData
                val fragment = arg1 as BaseAboutPlanFragment
                if (!fragment.shouldDisableBuy()) {
                    if (planData.isTokenGated) {
                        ToastUtil.showWarning(MNString.fromStringRes(R.string.disclaimer_buy_token_gated_plan))
                    } else {
                        fragment.onBuyButtonClicked((arg2 as PriceBreakdownComposite).model, planData)
                    }
                }
            }

            else -> {
                // Fallback for every other type: positions the tooltip over the split's right
                // side; for example a right-side center of 540 and a split x of 40 give 500,
                // measured from the split's left edge.
                val split = obj as HorizontalSplitContainerComponent
                // The tooltip is read from a shared reference, so a null element skips the whole
                // update.
                val tooltipComponent = (arg2 as Ref.ObjectRef<*>).element as TooltipComponent?
                if (tooltipComponent != null) {
                    // Falls back to the screen's horizontal center when the split has no right
                    // component.
                    val xCenterOnScreen = split.rightComponent?.xCenterOnScreen
                        ?: Config.getScreenHorizontalCenter((arg1 as BaseAboutPlanFragment).viewContext)
                    (tooltipComponent.model as TooltipModel)
                        .setXPosition(xCenterOnScreen - split.xOnScreen)
                        .show()
                        .markDirty()
                    // Renders after the model is updated and marked dirty, so the new position
                    // appears on screen.
                    tooltipComponent.renderAndPopulate()
                }
            }
        }
    }
}
