/*
 * Routes one asynchronous result to one of about thirty unrelated handlers, chosen by a fixed
 * integer index, using two values captured when the consumer was built. The handlers cover file
 * downloads, media refetch failures, image and video picking, invite and referral deep links,
 * wallet lists and wallet purchases, poll answerer tabs, live broadcasts, profile photos, paged
 * space loading and classification of an internal membership status. Each handler is tied to a
 * particular target type, payload type and result type. The class keeps no state beyond its three
 * constructor values, but several handlers touch global objects such as LoadingDialog,
 * User.current(), ExternalOnboarding and InternalOnboarding.
 */
package com.syrino.android.features.media

import app.adapters.DeferredUiAction
import app.callbacks2.ButtonIdleAction
import app.composer.ComposerAttachmentAction
import app.consumers.CallbackActionRunner
import handlers.SignOutCallback
import app.ui.actions2.LiveBroadcastAction
import paymentcallbacks.CallbackConsumerAction
import profileactions.AvatarSelectionAction
import profilecallbacks.ProfilePhotoCallback
import spacenavigation.ActionCallback
import spacenavigation.CourseReadyAction
import walletpayments.CallbackActionActionData

import android.app.DownloadManager
import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.widget.ImageView

import androidx.viewbinding.ViewBinding

import com.syrino.android.R
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNDebouncer
import com.syrino.android.app.callbacks.MNOptional
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.builders.SpaceAboutNavigationBuilder
import com.syrino.android.app.navigation.deeplink.DeepLinkContext
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.contracts.LegacyIndexablePageableModel
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.ChoiceData
import com.syrino.android.data.json.InviteData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.LocationData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.ReferralLinkData
import com.syrino.android.data.json.TagData
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.json.space.GeneratedSegmentData
import com.syrino.android.data.models.Tag
import com.syrino.android.data.models.User
import com.syrino.android.extensions.targetFileSize
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.content.composer.component.ComposerComponent
import com.syrino.android.features.content.composer.component.ComposerComponentModel
import com.syrino.android.features.content.polls.views.fragments.lists.PublicAnswerersFragment
import com.syrino.android.features.content.polls.views.fragments.lists.PublicAnswerersList
import com.syrino.android.features.content.posts.global.data.GlobalCreationSpacesPageableModel
import com.syrino.android.features.content.shared.StackedAvatarModel
import com.syrino.android.features.feed.screens.SwitchingCallbackConsumer
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import com.syrino.android.features.live.views.fragments.LiveSpaceParticipantsFragment
import com.syrino.android.features.media.attachments.video.VideoAttachmentComponent
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.features.media.video.players.ExoPlayerProxy
import com.syrino.android.features.media.video.players.MediaRefetchFailureAction
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.screens.start.splash.components.ExternalSplashBaseComponent
import com.syrino.android.features.onboarding.external.screens.start.splash.components.ExternalSplashModel
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalProfilePhotoFragmentModel
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.data.PaymentInformation
import com.syrino.android.features.onboarding.internal.models.InternalMembershipStatus
import com.syrino.android.features.onboarding.internal.models.constants.InternalMembershipProblem
import com.syrino.android.features.onboarding.internal.models.rest.response.InternalMembershipStatusData
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.profile.screens.SearchLocationFragment
import com.syrino.android.features.web3.adapters.models.Wallets
import com.syrino.android.features.web3.components.ConfirmWalletComposite
import com.syrino.android.features.web3.components.ConfirmWalletModel
import com.syrino.android.features.web3.components.WalletListItemModel
import com.syrino.android.features.web3.components.WalletsListComposite
import com.syrino.android.features.web3.components.WalletsListModel
import com.syrino.android.features.web3.connection.BaseWalletConnector
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.features.web3.screens.ExternalSelectWalletFragment
import com.syrino.android.features.web3.screens.LegacyInternalSelectWalletFragment
import com.syrino.android.features.web3.screens.LegacyInternalWalletConfirmationFragment
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.OsUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.compose.SmallDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogScope

import kotlinx.coroutines.CompletableDeferred

import timber.log.Timber

import java.io.Serializable

/**
 * Consumer that routes a result to one of several handlers, chosen by [caseIndex],
 * using the captured [target] and [payload].
 */
class IndexedResultConsumer(
    val target: Any?,
    val payload: Any?,
    val caseIndex: Int
) : MNConsumer<Any?>, Serializable {

    /**
     * Each branch casts unsafeResult, target and payload to the types that branch expects, and
     * those casts are unchecked. A consumer built with an index that does not match its values
     * therefore fails with a cast exception only when the result arrives, not when it is
     * constructed. Indices 0 through 28 are handled explicitly. Every other value, including
     * negative ones, falls into the membership-status branch at the end.
     */
    @Suppress("UNCHECKED_CAST")
    override fun acceptThrows(unsafeResult: Any?) {
        // caseIndex is a val, so a given instance runs the same branch for every result it
        // receives.
        when (caseIndex) {
            // Case 0 handles the outcome of a storage permission request. target is an AssetData
            // that is used only to log its URL, and payload is a DownloadManager.Request that was
            // prepared in advance.
            0 -> {
                val wasSuccess: Boolean = unsafeResult as Boolean
                // Returning here means a denied permission never reaches the directory check or
                // the download service.
                if (!wasSuccess) {
                    Timber.w("Download Aborted. User did not give permission!")
                    ToastUtil.showWarning(R.string.downloads_permission_denied)
                    return
                }

                // Check the downloads directory exists.
                val downloadDirExist: Boolean = OsUtil.checkDownloadsDirectory()
                // A missing downloads directory shows the same permission-denied warning as a
                // refused permission, so the user cannot tell the two cases apart.
                if (!downloadDirExist) {
                    Timber.w("Download Aborted. Download Directory Not Found!")
                    ToastUtil.showWarning(R.string.downloads_permission_denied)
                    return
                }

                // Then go ahead and start the download!
                val downloadManager: DownloadManager = AppUtil.getDownloadService()
                // The started toast is shown before the request is enqueued.
                ToastUtil.showDefault(R.string.downloads_download_started) // notify the user
                Timber.d("Starting File Download: %s", (target as AssetData).assetUrl)
                // The system DownloadManager performs the transfer outside this consumer. The
                // download id that enqueue returns is not kept.
                downloadManager.enqueue(payload as DownloadManager.Request)
            }
            // Case 1 handles a failed media refetch. The error is only logged. The player proxy's
            // status is updated first, and the failure action from payload runs after it, in that
            // order.
            1 -> {
                val error: CommandError = unsafeResult as CommandError
                Timber.e("Could not refetch media: " + error.message)
                (target as ExoPlayerProxy).updateStatusState(900)
                (payload as MediaRefetchFailureAction).run()
            }
            // Case 2 handles an image picked from inside a dialog. An empty optional does nothing
            // and never shows the loading dialog. Once the loading dialog is shown, each of the
            // three outcomes closes it before doing anything else: success passes a string to the
            // callback, an oversized file shows a size error, and a non-image or a missing URI
            // shows a type error.
            2 -> {
                val fileInfo: MNOptional<LocalFileInfo> = unsafeResult as MNOptional<LocalFileInfo>
                if (fileInfo.value != null) {
                    val selectedFile: LocalFileInfo = fileInfo.value as LocalFileInfo
                    Timber.d("Selected image")
                    LoadingDialog.showDark()
                    // This null check is what makes the !! on the next line hold, because the
                    // property is read again instead of being smart-cast.
                    if (selectedFile.isImage() && selectedFile.uri != null) {
                        val uri: Uri = selectedFile.uri!!
                        val jobScope: SmallDialogScope = target as SmallDialogScope
                        // The content resolver is taken from the dialog's view context, so target
                        // must be the SmallDialogScope of a dialog that is still holding a
                        // context.
                        val contentResolver: ContentResolver = jobScope.dialog.viewContext.contentResolver
                        val size: Long = uri.targetFileSize(contentResolver)
                        Timber.d("Image is valid")
                        // AssetHandler.isValidFileSize decides the size limit. The size passed in
                        // comes from targetFileSize on the picked URI.
                        if (AssetHandler.isValidFileSize(size)) {
                            Timber.d("Image is valid size")
                            // The value handed on is the local content URI rendered as a string,
                            // not an uploaded or remote address.
                            val assetUrl: String = selectedFile.uri.toString()
                            LoadingDialog.close()
                            // The cast can check only that payload is a one-argument function. A
                            // lambda with the wrong parameter type would fail only when it is
                            // invoked.
                            val onResult = payload as (String) -> Unit
                            onResult.invoke(assetUrl)
                        } else {
                            Timber.d("Image is too large")
                            LoadingDialog.close()
                            SmallDialog.showError(CommandError.fileSizeExceeded())
                        }
                    } else {
                        Timber.d("Selected image is not valid")
                        LoadingDialog.close()
                        SmallDialog.showError(MNString.fromStringRes(R.string.error_asset_type_not_supported))
                    }
                }
            }
            // Case 3 ignores the result and applies the LocationData that was captured at
            // construction time to the search fragment.
            3 -> {
                (target as SearchLocationFragment).setLocation(payload as LocationData)
            }
            // Case 4 builds the view binding only when the result reports true. The payload
            // factory is called lazily at that point, and a false result leaves the component's
            // existing binding untouched.
            4 -> {
                val attached: Boolean = unsafeResult as Boolean
                if (attached) {
                    val binding: ViewBinding = (payload as () -> ViewBinding).invoke()
                    (target as AutoComponentViewBinding<ViewBinding>).binding = binding
                }
            }
            // Case 5 stores the loaded space on the navigation builder before deciding anything
            // else. onCourseReady then either runs immediately or is handed to the supplemental
            // course fetch, together with an ActionCallback that holds the same builder.
            5 -> {
                val space: Space = unsafeResult as Space
                val builder = target as SpaceAboutNavigationBuilder
                builder.space = space
                val flexSpace: FlexSpace? = space as? FlexSpace
                val onCourseReady: MNAction = payload as CourseReadyAction
                // The cast of builder.space to FlexSpace inside this branch holds because
                // builder.space was just assigned the same object that passed this check.
                if (flexSpace != null && flexSpace.hasCourse) {
                    (builder.space as FlexSpace).courseFeature.fetchSupplementalCourseData(
                        MBApplication.getMainActivity(),
                        CallbackActionRunner(27, onCourseReady),
                        ActionCallback(builder, 1)
                    )
                } else {
                    // A space that is not a FlexSpace, or one with no course, skips the extra
                    // fetch and continues at once.
                    onCourseReady.run()
                }
            }
            // Case 6 attaches a picked video to the composer's draft post. An empty optional does
            // nothing.
            6 -> {
                val fileInfo: MNOptional<LocalFileInfo> = unsafeResult as MNOptional<LocalFileInfo>
                val selectedFile: LocalFileInfo? = fileInfo.value as LocalFileInfo?
                if (selectedFile != null) {
                    val attachmentComponent = payload as VideoAttachmentComponent
                    val composer = target as ComposerComponent

                    // The attach call receives the composer's own subscription context, an action
                    // built from both the attachment component and the composer, and a
                    // SwitchingCallbackConsumer.
                    val action = ComposerAttachmentAction(attachmentComponent, composer)
                    val callback = SwitchingCallbackConsumer(15)
                    (composer.model as ComposerComponentModel).draftPost.attachAsset(
                        composer.subscriptionContext,
                        action,
                        callback,
                        selectedFile
                    )
                }
            }
            // Cases 7 and 8 form a success and failure pair for an invite lookup. Case 7 stores
            // the invite data on the deep link context before it invokes the payload action
            // through MNCallback.safeInvoke.
            7 -> {
                val inviteData: InviteData = unsafeResult as InviteData
                (target as DeepLinkContext).inviteData = inviteData
                MNCallback.safeInvoke(payload as MNAction)
            }
            // Case 8 clears the invite token before it forwards the error, so the payload consumer
            // sees a context that no longer holds the token.
            8 -> {
                val error: CommandError = unsafeResult as CommandError
                (target as DeepLinkContext).clearInviteToken()
                MNCallback.safeInvoke(payload as MNConsumer<CommandError>, error)
            }
            // Case 9 opens the share card with the referral link first, and only afterwards
            // signals success on the deep link context held in payload.
            9 -> {
                val data: ReferralLinkData = unsafeResult as ReferralLinkData
                val viewContext: Context = (target as SubscriptionHandler).viewContext
                val referralLink: String = data.referralLink
                AppUtil.launchShareCard(viewContext, referralLink)
                (payload as DeepLinkContext).signalSuccess()
            }
            // Case 10 runs when the splash fade ends. If the component's view is gone, it returns
            // before touching either the image or the model, and the fade is never marked as
            // ended.
            10 -> {
                val component = target as ExternalSplashBaseComponent
                if (!component.isViewAvailable()) {
                    return
                }

                // A null image view or a null drawable skips the transition, but markFadeEnded
                // still runs. A drawable that is present must be a TransitionDrawable, and 300 is
                // the transition time in milliseconds.
                val backgroundImageView: ImageView? = payload as ImageView?
                val drawable: Drawable? = backgroundImageView?.drawable
                if (drawable != null) {
                    (drawable as TransitionDrawable).startTransition(300)
                }
                (component.model as ExternalSplashModel).markFadeEnded()
            }
            11 -> {
                // A null payload is treated as 0, which keeps every segment because no size is
                // negative. For example, with payload 3 and segments of 2, 3 and 5 members, only
                // the segments with 3 and 5 members remain.
                val segments: ListData<GeneratedSegmentData> = unsafeResult as ListData<GeneratedSegmentData>
                // Keep only segments with at least the requested number of members
                val filteredList: ArrayList<GeneratedSegmentData> = segments.items.filterTo(ArrayList()) { segment ->
                    segment.members.size >= ((payload as Int?) ?: 0)
                }
                // The filtered list replaces the items of the same ListData object, so the target
                // consumer receives the original object after it has been changed.
                segments.items = filteredList
                (target as MNConsumer<ListData<GeneratedSegmentData>>).accept(segments)
            }
            // Case 12 appends the fetched wallets to the target list and then marks the list as
            // having no next page, so a single response is treated as the whole set.
            12 -> {
                val walletsData: ListData<Wallet> = unsafeResult as ListData<Wallet>
                val wallets = target as Wallets
                wallets.items.addAll(walletsData.items)
                wallets.setHasNext(false)
                (payload as MNConsumer<Int>).accept(walletsData.size())
            }
            // Case 13 marks the confirm button busy before it calls the model's handler. The
            // handler receives a ButtonIdleAction built around that button. When the model has no
            // handler, the button is left marked busy.
            13 -> {
                val confirmButton = target as ButtonModel
                confirmButton.markBusy()
                val onConfirmClickHandler: MNConsumer<MNAction>? =
                    ((payload as ConfirmWalletComposite).model as ConfirmWalletModel).onConfirmClickHandler
                onConfirmClickHandler?.accept(ButtonIdleAction(confirmButton, 1))
            }
            // Case 14 ignores the result. payload must be a non-null list item, because the !!
            // throws otherwise. Its wallet is passed alongside the item to the list's click
            // handler.
            14 -> {
                val item: WalletListItemModel? = payload as WalletListItemModel?
                val wallet: Wallet = item!!.wallet
                (target as WalletsListComposite).onItemClickedHandler(item, wallet)
            }
            // Case 15 builds one answerer tab per poll choice after the poll has loaded, and then
            // runs the payload action. The loading dialog is closed first.
            15 -> {
                LoadingDialog.close()
                val fragment = target as PublicAnswerersFragment

                for (choiceData: ChoiceData in fragment.pollCardLazy.value.choices) {
                    // Each tab is keyed by the choice id as a string and titled with the text of
                    // the first choice that has that id. With duplicate ids, every duplicate still
                    // gets its own tab, but all of them take the first match's title.
                    fragment.registerTab(
                        choiceData.id.toString(),
                        fragment.pollCardLazy.value.choices
                            .first { it.id == choiceData.id }.text,
                        PublicAnswerersList.create(fragment.pollCardLazy.value, choiceData)
                    )
                }

                MNCallback.safeInvoke(payload as MNAction)
            }
            // Case 16 sets hasItems from the fetched page before forwarding that same list to the
            // payload consumer. An empty list sets hasItems to false.
            16 -> {
                val data: List<*> = unsafeResult as List<*>
                (target as PublicAnswerersList).hasItems = data.isNotEmpty()
                (payload as MNConsumer<List<*>>).accept(data)
            }
            // Case 17 changes the selected answerer and refreshes only the rows affected. For
            // example, moving from A to B refreshes A and then B. Selecting A again refreshes only
            // A, and with no previous selection only the new member is refreshed.
            17 -> {
                val list = target as PublicAnswerersList
                val previousMember: MemberData? = list.selectedMember
                val member = payload as MemberData
                // The comparison uses equals, so a different instance that is equal to the
                // previous member counts as the same selection.
                if (previousMember != member) {
                    list.selectedMember?.let { list.notifyItemChanged(it) }
                }
                list.selectedMember = member
                list.notifyItemChanged(member)
            }
            // Case 18 runs exactly one of the two captured actions: target when the result is
            // true, and payload when it is false.
            18 -> {
                val isLive: Boolean = unsafeResult as Boolean
                if (isLive) {
                    (target as LiveBroadcastAction).run()
                } else {
                    (payload as LiveBroadcastAction).run()
                }
            }
            // Case 19 gives the fragment its conversation before the deferred UI action runs, so
            // that action runs after setConversation.
            19 -> {
                val conversation: Conversation = unsafeResult as Conversation
                (target as LiveBroadcastFragment).setConversation(conversation)
                (payload as DeferredUiAction).run()
            }
            // Case 20 ignores the result. It shows the participants search bar and hides the
            // title's secondary right element.
            20 -> {
                ((target as LiveSpaceParticipantsFragment).searchBarComponent.model as SearchBarModel).toggleVisible(true)
                (payload as TitleModel).toggleSecondaryRightGone()
            }
            // A new MNDebouncer is created on each call, so no debounce state carries over from
            // one result to the next.
            21 -> {
                val debouncer = MNDebouncer()
                val avatar = payload as StackedAvatarModel
                val model = target as ExternalProfilePhotoFragmentModel
                debouncer.debouncedAction(AvatarSelectionAction(model, avatar, 17)).run()
            }
            // Case 22 handles a press of the profile photo button, and the result is that button.
            // A user with the default avatar is sent to the camera. Otherwise the avatar is
            // removed.
            22 -> {
                val profileButton = unsafeResult as ButtonModel
                val model = target as ExternalProfilePhotoFragmentModel
                // User.current() is read here and again in the else branch, and both reads are
                // expected to refer to the same user.
                if (User.current().isDefaultAvatar()) {
                    // Launch camera and save the result!
                    model.launchProfilePhotoCamera(true, ProfilePhotoCallback(model, 1))
                } else {
                    val user: User = User.current()
                    // The avatar is cleared on the local user first, and then commitChanges sends
                    // it with an idle action and a SignOutCallback, both built around the button.
                    user.clearAvatar()
                    profileButton.markBusy()

                    user.commitChanges(
                        payload as SubscriptionHandler,
                        ButtonIdleAction(profileButton, 3),
                        SignOutCallback(profileButton, 12),
                    )
                    // The avatar model reset, the button text change and the footer's switch to
                    // skip are all issued right after commitChanges returns.
                    ExternalProfilePhotoFragmentModel.resetAvatarModel(model.avatarModel)
                    model.updateAddDeleteProfilePhotoButtonText(model.addDeletePhotoButton, true)

                    model.footerModel?.setNextButtonAsSkip()
                    model.footerModel?.markDirty()
                }

                // Both branches end here, so the button is marked dirty whether the camera was
                // launched or the avatar was deleted.
                profileButton.markDirty()
            }
            // Case 23 passes the connector's message as a JSON string first and the wallet address
            // second to the target bi-consumer.
            23 -> {
                val userAddress: String = unsafeResult as String
                val connectionMessage: String = (payload as BaseWalletConnector).message.toJsonString()
                (target as MNBiConsumer<String, String>).accept(connectionMessage, userAddress)
            }
            // Case 24 loads one page of spaces for post creation. The page counter is advanced
            // even when the page is empty. For example, an empty response increments page and
            // completes with Success(0, true).
            24 -> {
                val data: ListData<TagData> = unsafeResult as ListData<TagData>
                val model = target as GlobalCreationSpacesPageableModel
                model.page = model.page + 1
                if (data.isNotEmpty()) {
                    // Each item goes through Tag.create with !!, so a null item in the response
                    // throws before the deferred result is completed.
                    model.spaces.addAll(data.items.map { Tag.create(it!!) })
                }
                (payload as CompletableDeferred<PageLoadResult>).complete(
                    PageLoadResult.Success(data.size(), data.isEmpty())
                )
            }
            // Case 25 resets the wallet picker in external onboarding after a wallet is added. The
            // target action runs first. Then the list is cleared and marked as having more pages,
            // the selected wallet is removed from the onboarding credentials, the next button is
            // disabled, and both models are marked dirty.
            25 -> {
                (target as MNAction).run()
                val fragment = payload as ExternalSelectWalletFragment
                val walletsListModel: WalletsListModel = fragment.walletsComponent.model
                walletsListModel.walletsList.clear()
                val walletsList: LegacyIndexablePageableModel<Wallet> = walletsListModel.walletsList
                // The as? cast means a list that is not a Wallets skips the setHasNext call but
                // still goes through the rest of the reset.
                val wallets: Wallets? = walletsList as? Wallets
                wallets?.setHasNext(true)
                ExternalOnboarding.userCredentials.clearSelectedWallet()
                val footerModel: ExternalOnboardingFooterModel? = fragment.viewModel.footerModel
                footerModel?.setNextButtonEnabled(false)
                footerModel?.markDirty()
                walletsListModel.markDirty()
                ToastUtil.showSuccess(R.string.success_generic_wallet_added)
            }
            // Case 26 applies the same reset to the internal wallet picker. It replaces the
            // selection with an empty Wallet and disables the continue button. Here the payload
            // action runs last, after the toast.
            26 -> {
                val fragment = target as LegacyInternalSelectWalletFragment
                val walletsListModel: WalletsListModel = fragment.walletsComponent.model
                walletsListModel.walletsList.clear()
                val walletsList: LegacyIndexablePageableModel<Wallet> = walletsListModel.walletsList
                val wallets: Wallets? = walletsList as? Wallets
                wallets?.setHasNext(true)
                fragment.selectedWallet = Wallet()
                val nextButtonModel: ButtonModel = fragment.continueButton.model as ButtonModel
                nextButtonModel.markDisabled()
                nextButtonModel.markDirty()
                walletsListModel.markDirty()
                ToastUtil.showSuccess(R.string.success_generic_wallet_added)
                (payload as MNAction).run()
            }
            // Case 27 submits the bundle purchase. The result is the completion action, and that
            // action is passed into both callbacks of buyBundle. The confirm model is marked busy,
            // and its bundle, plan id and wallet are read, before the purchase starts.
            27 -> {
                val onComplete: MNAction = unsafeResult as MNAction
                LegacyAnalytics.sendEvent(
                    "submitted member_funnel",
                    "submit",
                    "member_funnel",
                    "bundle_buy_crypto_wallet_form_internal"
                )
                val confirmModel = target as ConfirmWalletModel
                confirmModel.markBusy()
                val bundle: BundleData = confirmModel.bundle
                val planId: Long = confirmModel.plan.id
                val wallet: Wallet = confirmModel.wallet
                val fragment = payload as LegacyInternalWalletConfirmationFragment
                PaymentController.buyBundle(
                    fragment,
                    bundle,
                    planId,
                    wallet,
                    CallbackActionActionData(onComplete, confirmModel, fragment, 20),
                    CallbackConsumerAction(22, onComplete)
                )
            }
            // Case 28 resets the wallet list after a wallet is created. This cast to Wallets is a
            // plain cast, so it throws if the list is some other type.
            28 -> {
                val wallet: Wallet = unsafeResult as Wallet
                Timber.d("Result from Create Wallet: " + wallet)

                val walletsListModel = target as WalletsListModel
                walletsListModel.walletsList.clear()
                (walletsListModel.walletsList as Wallets).setHasNext(true)
                walletsListModel.markDirty()
                // let user know the wallet was created!
                ToastUtil.showSuccess(R.string.success_generic_wallet_added)
                (payload as MNAction).run()
            }
            else -> {
                // The final branch classifies an internal membership status. Each path sets
                // status.problem and then passes that value to the payload consumer exactly once.
                val membershipData: InternalMembershipStatusData = unsafeResult as InternalMembershipStatusData
                val status = target as InternalMembershipStatus

                // status.data is assigned before the checks, and the checks that follow read
                // status.data, which is the same object as membershipData.
                status.data = membershipData // save membership data
                val callback = payload as MNConsumer<InternalMembershipProblem>

                // Empty data, or a plan id that differs from the one held in
                // InternalOnboarding.paymentInfo, starts a new onboarding session. The && operator
                // stops early, so the plan id is not compared when the data is empty.
                if (!membershipData.isEmpty && status.data.planId == InternalOnboarding.paymentInfo.plan.id) {
                    // A non-blank archivedAt means the bundle has been archived, and that yields
                    // PAID_BUNDLE_ARCHIVED.
                    if (status.data.bundle.archivedAt.isBlank()) {
                        val matchingPlan: PlanData? =
                            status.data.bundle.plans.firstOrNull { it.id == status.data.planId }

                        // When no plan in the bundle matches the plan id, the result is
                        // PAID_BUNDLE_UNAVAILABLE. A matching plan for which isNonpaid() is false
                        // produces the same result.
                        if (matchingPlan != null) {
                            if (matchingPlan.isNonpaid()) {
                                val membership: InternalMembershipStatusData = status.data
                                val paymentInformation: PaymentInformation = InternalOnboarding.paymentInfo
                                // The fresh BundleData receives only id, name, archivedAt and
                                // avatarUrls. Every other field keeps its default before it is
                                // stored in the payment information.
                                val bundleData = BundleData()
                                bundleData.id = membership.bundle.id
                                bundleData.name = membership.bundle.name
                                bundleData.archivedAt = membership.bundle.archivedAt
                                bundleData.avatarUrls = membership.bundle.avatarUrls
                                paymentInformation.setBundlePlanAndInviteToken(bundleData, matchingPlan)

                                val userData: InternalMembershipStatusData = status.data
                                // The conditions are checked from top to bottom, and the first one
                                // that matches wins. For example, with neither gate required the
                                // result is PAID_GATELESS_PENDING_PAYMENT whatever the invite
                                // status is. With only the approval gate required and the status
                                // "approved", the pending branches fail and the approved branch
                                // picks a result based on the gate type.
                                status.problem =
                                    if (!userData.profileQuestionsGateRequired && !userData.approvalGateRequired) {
                                        InternalMembershipProblem.PAID_GATELESS_PENDING_PAYMENT
                                    } else if (userData.profileQuestionsGateRequired && !userData.approvalGateRequired && !userData.profileQuestionsAnswered) {
                                        InternalMembershipProblem.PAID_QUESTIONS_UNANSWERED
                                    } else if (userData.profileQuestionsGateRequired && !userData.approvalGateRequired && (userData.bundle
                                            .allQuestionsRequired || userData.bundle
                                            .allQuestionsOptional || InternalOnboarding.requestAccess.allRequiredQuestionsAnswered)
                                    ) {
                                        InternalMembershipProblem.PAID_QUESTIONS_PENDING_PAYMENT
                                    } else if (userData.approvalGateRequired && !userData.profileQuestionsGateRequired && userData.inviteRequest
                                            .status == "pending"
                                    ) {
                                        InternalMembershipProblem.PAID_APPROVAL_PENDING
                                    } else if (userData.approvalGateRequired && userData.profileQuestionsGateRequired && !userData.profileQuestionsAnswered) {
                                        InternalMembershipProblem.PAID_QUESTIONS_AND_APPROVAL_UNANSWERED
                                    } else if (userData.approvalGateRequired && userData.profileQuestionsGateRequired && userData.profileQuestionsAnswered && userData.inviteRequest
                                            .status == "pending"
                                    ) {
                                        InternalMembershipProblem.PAID_QUESTIONS_AND_APPROVAL_PENDING
                                    } else if (userData.inviteRequest.status == "approved") {
                                        // The gate type comes from status, not from userData. Any
                                        // gate type other than the two that are checked yields
                                        // UNKNOWN and logs an error.
                                        val gateType: BundleThinData.GateType = status.gateType
                                        if (gateType == BundleThinData.GateType.APPROVAL_ONLY) {
                                            // Approval gate only.
                                            InternalMembershipProblem.PAID_APPROVAL_PENDING_PAYMENT
                                        } else if (gateType == BundleThinData.GateType.QUESTIONS_WITH_APPROVAL) {
                                            // Question with approval gates.
                                            InternalMembershipProblem.QUESTIONS_AND_APPROVAL_PENDING_PAYMENT
                                        } else {
                                            // Don't know - log for investigation!
                                            Timber.e("Request for approval was approved but not sure of the gate type to be approved on.")
                                            InternalMembershipProblem.UNKNOWN
                                        }
                                    } else if (userData.inviteRequest.status == "rejected") {
                                        val gateType: BundleThinData.GateType = status.gateType
                                        if (gateType == BundleThinData.GateType.APPROVAL_ONLY) {
                                            // Approval gate only.
                                            InternalMembershipProblem.PAID_APPROVAL_DENIED
                                        } else if (gateType == BundleThinData.GateType.QUESTIONS_WITH_APPROVAL) {
                                            // Question with approval gates.
                                            InternalMembershipProblem.PAID_QUESTIONS_AND_APPROVAL_DENIED
                                        } else {
                                            // Don't know - log for investigation!
                                            Timber.e("Request for approval was rejected but not sure of the gate type to be rejected on.")
                                            InternalMembershipProblem.UNKNOWN
                                        }
                                    } else {
                                        Timber.e("Request for approval was neither approved nor rejected.")
                                        InternalMembershipProblem.UNKNOWN
                                    }

                                callback.accept(status.problem)
                            } else {
                                status.problem = InternalMembershipProblem.PAID_BUNDLE_UNAVAILABLE
                                callback.accept(status.problem)
                            }
                        } else {
                            status.problem = InternalMembershipProblem.PAID_BUNDLE_UNAVAILABLE
                            callback.accept(status.problem)
                        }
                    } else {
                        status.problem = InternalMembershipProblem.PAID_BUNDLE_ARCHIVED
                        callback.accept(status.problem)
                    }
                } else {
                    status.problem = InternalMembershipProblem.STARTING_NEW_INTERNAL_ONBOARDING_SESSION
                    callback.accept(status.problem)
                }
            }
        }
    }
}
