package app.dispatch2

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.emoji2.emojipicker.RecentEmojiProvider
import androidx.lifecycle.lifecycleScope
import app.callbacks2.ButtonIdleAction
import callbacks.SignOutCallback
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.app.navigation.data.StickyNavigationDestination
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.scope.MNUserScope
import com.syrino.android.data.constants.FragmentAnimation
import com.syrino.android.data.constants.TargetableType
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.User
import com.syrino.android.features.automations.data.AutomationDialogTriggeredData
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.fragments.BaseConversationDetailFragment
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.drawer.components.collections.FlexSpaceItemState
import com.syrino.android.features.drawer.pages.NavigationDrawerViewModel
import com.syrino.android.features.events.screens.EventDeletePopup
import com.syrino.android.features.events.screens.EventMessageAllPopup
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.flexspaces.data.FlexSpaceTinyData
import com.syrino.android.features.gamification.screens.GiftTransactionDialog
import com.syrino.android.features.live.components.GlobalLiveGalleryComponent
import com.syrino.android.features.live.components.GlobalLiveGalleryModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalAccountManagementFragmentModel
import com.syrino.android.features.profile.models.FollowButtonState
import com.syrino.android.features.profile.screens.ClearLocationJob
import com.syrino.android.features.profile.screens.FollowStateCallback
import com.syrino.android.features.profile.screens.PersonActionJob
import com.syrino.android.features.settings.viewmodels.MFASettingsFragmentModel
import com.syrino.android.models.utils.MoreMenuResult
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.presenters.utils.ParallelExecutor
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.PlaceholderComponent
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.drilldownselection.DrilldownRendererData
import com.syrino.android.ui.components.drilldownselection.DrilldownSelectionModel
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.dialogs.compose.SmallDialogScope
import com.syrino.android.ui.fragments.AboutButtonCallback
import com.syrino.android.ui.fragments.BaseAboutFragment
import com.syrino.android.ui.utils.DialogUtil
import consumers.SwitchingConsumer
import app.dispatch3.ActionDispatcher
import drawer.DrawerNavigationCallback
import gifts.ErrorHandlerAdapter
import gifts.OpenGiftChatJob
import gifts.SuccessHandlerAdapter
import handlers.RendererDataMatcher
import handlers.ScopedStateAction
import interactions.InteractionSourceJob
import java.util.concurrent.atomic.AtomicInteger
import mfa.MfaResetJob
import postactions.DeleteCardAction
import postactions.EventCardAction
import profilephoto.PhotoCaptureCallback
import requests.SpaceRequestAction
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import utils.CollectionUtils

/**
 * Runs one of several UI actions, chosen by [kind], on the three captured values.
 */
class ConfirmedAction(
    val primary: Any?,
    val secondary: Any?,
    val kind: Int,
    val tertiary: Any?,
) : Function0<Unit> {
    /**
     * Each kind casts primary, secondary and tertiary to its own fixed types, so the values must
     * match the kind or a ClassCastException is thrown. Any kind outside 0 to 21 runs the profile
     * photo branch at the end.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val pe = this@ConfirmedAction.primary as ParallelExecutor
                val pendingTasks = pe.pendingTaskCount
                // A count already at 0 means the batch was reset before this task finished. The
                // result is dropped and the completion callback is not run again.
                if (pendingTasks.get() == 0) {
                    Timber.d("Pending tasks count at 0, another task probably was breakOnFailure, ignoring result...")
                    pe.tasks.clear()
                    // The tasks are cleared and the count is zeroed before the callback runs, so
                    // the executor is already empty when that callback starts.
                    pe.pendingTaskCount.set(0)
                } else if (pendingTasks.decrementAndGet() == 0) {
                    // Only the completion that takes the count from 1 to 0 reaches this point, so
                    // the callback in tertiary runs once per batch. For example, with 3 pending,
                    // completions leave 2, then 1, then 0, and only the third runs it.
                    Timber.d("All Tasks Executed!")
                    pe.tasks.clear()
                    pe.pendingTaskCount.set(0)
                    (this@ConfirmedAction.tertiary as Function0<Any?>).invoke()
                } else {
                    Timber.d("Task '" + (this@ConfirmedAction.secondary as ParallelExecutor.ParallelTask).logMessage + "' Complete, Waiting for " + pendingTasks.get() + " pending tasks...")
                }
            }
            1 -> {
                Timber.d("Report Selected")
                DialogUtil.showReportDialog(this@ConfirmedAction.primary as Person?, this@ConfirmedAction.secondary as Long?, this@ConfirmedAction.tertiary as String?)
            }
            2 -> {
                val rhs = this@ConfirmedAction.secondary as AtomicInteger
                val delegate = this@ConfirmedAction.primary as PostCard
                val onClose = this@ConfirmedAction.tertiary as SmallDialogScope
                // This action is used only for non-event cards and for non-recurring events with
                // creatorOnlyRsvp. The other event paths show a dialog or popup instead.
                val deleteAction = DeleteCardAction(rhs, delegate, onClose)
                if (delegate is EventCard) {
                    // Recurring events first ask whether to delete one instance or all of them,
                    // with a separate action for each choice.
                    if (delegate.isRecurring) {
                        DialogUtil.showSingleVsAllInstanceDialog(3, false, DeleteCardAction(delegate, rhs, onClose), EventCardAction(delegate, 2))
                    } else if (delegate.event.isZoomType) {
                        val deletePopup = EventDeletePopup.create(delegate)
                        FragmentNavigator.showFragment(deletePopup, false, FragmentAnimation.SLIDE_RIGHT, 0, true, false, null)
                    } else if (delegate.event.creatorOnlyRsvp) {
                        MNCallback.safeInvoke(deleteAction)
                    } else {
                        EventMessageAllPopup.createForDelete(delegate).show()
                    }
                } else {
                    MNCallback.safeInvoke(deleteAction)
                }
            }
            3 -> {
                Timber.d("Share Selected")
                // The share dialog is shown before result 5 is passed to the consumer. safeInvoke
                // is given a nullable consumer.
                DialogUtil.showShareConfirmationDialog(this@ConfirmedAction.primary as Context?, this@ConfirmedAction.secondary as PostCard?, false)
                val result = MoreMenuResult.create(5)
                MNCallback.safeInvoke(this@ConfirmedAction.tertiary as MNConsumer<MoreMenuResult>?, result)
            }
            4 -> {
                val isLoading = this@ConfirmedAction.secondary as MutableState<Boolean?>
                val onDismiss = this@ConfirmedAction.tertiary as SmallDialogScope
                val callback = SwitchingConsumer(onDismiss, isLoading, 6)
                // The loading flag is set before the URL is handled. The callback receives the
                // same state and the dialog scope.
                isLoading.value = true
                UrlUtil.handleUrl((this@ConfirmedAction.primary as AutomationDialogTriggeredData).buttonUrl, false, true, callback)
            }
            5 -> {
                val drilldownRendererData = this@ConfirmedAction.primary as DrilldownRendererData
                val isSelected = drilldownRendererData.isSelected
                val selectionModel = this@ConfirmedAction.secondary as DrilldownSelectionModel
                val onSelectionChanged = this@ConfirmedAction.tertiary as Function1<Boolean, Unit>
                if (isSelected) {
                    // Deselecting removes every stored entry that matches this item, then reports
                    // false.
                    CollectionUtils.removeAll(selectionModel.selectedItems, RendererDataMatcher(drilldownRendererData, 9))
                    onSelectionChanged.invoke(false)
                } else {
                    // In single-select mode the previous choice is cleared first, so at most one
                    // item stays selected.
                    if (!selectionModel.canMultiSelect && !selectionModel.selectedItems.isEmpty()) {
                        selectionModel.selectedItems.clear()
                    }
                    // A cap of 1 or less puts no limit on adding. Otherwise an item is added only
                    // while below the cap. For example, with a cap of 3 and 3 already selected,
                    // the click does nothing and the callback is not invoked.
                    if (selectionModel.maxSelectionCount.value <= 1 || selectionModel.selectedItems.size < selectionModel.maxSelectionCount.value) {
                        // The stored entry is a copy marked selected. A custom item also takes the
                        // current search text.
                        selectionModel.selectedItems.add(when (drilldownRendererData) {
                            is DrilldownRendererData.RegularItem ->
                                drilldownRendererData.copy(isSelected = true)
                            is DrilldownRendererData.CustomItem ->
                                drilldownRendererData.copy(selectionModel.searchModel.textFieldState.text.toString(), isSelected = true)
                        })
                        onSelectionChanged.invoke(true)
                    }
                }
            }
            6 -> {
                (this@ConfirmedAction.primary as SoftwareKeyboardController?)?.show()
                (this@ConfirmedAction.secondary as CoroutineScope).launch(block = InteractionSourceJob(this@ConfirmedAction.tertiary as MutableInteractionSource?, null))
            }
            7 -> {
                (this@ConfirmedAction.primary as RecentEmojiProvider).recordSelection(this@ConfirmedAction.secondary as String)
                (this@ConfirmedAction.tertiary as Function1<String?, Unit>).invoke(this@ConfirmedAction.secondary as String)
            }
            8 -> {
                val isLoading = this@ConfirmedAction.secondary as MutableState<Boolean?>
                val onDismiss = this@ConfirmedAction.tertiary as SmallDialogScope

                val callback2 = ActionDispatcher(onDismiss, isLoading, 9)
                val error = ScopedStateAction(onDismiss, isLoading, 6)
                val giftDialog = this@ConfirmedAction.primary as GiftTransactionDialog
                val targetableData = giftDialog.targetable
                // The loading flag is raised before the target is resolved. The error and success
                // handlers are built on the same dialog scope and loading state.
                isLoading.value = true
                when (targetableData.targetableType) {
                    TargetableType.POST -> {
                        val post = targetableData.post
                        // Each target type acts only when its matching object is present. A null
                        // post, chat or comment skips the request.
                        if (post != null) {
                            ContentController.selectPostId(post.id).withErrorHandler(ErrorHandlerAdapter(error, 0)).withSuccessHandler(SuccessHandlerAdapter(callback2, 1)).go()
                        }
                    }
                    TargetableType.CHAT -> {
                        val chat = targetableData.chat
                        if (chat != null) {
                            // Launching in the dialog's lifecycleScope ties the chat job to the
                            // dialog's lifecycle, so the job is cancelled when that lifecycle is
                            // destroyed.
                            giftDialog.lifecycleScope.launch(block = OpenGiftChatJob(giftDialog, chat, callback2, error, null))
                        }
                    }
                    TargetableType.COMMENT -> {
                        val comment = targetableData.comment
                        if (comment != null) {
                            // A comment target opens its parent post and scrolls to that comment.
                            ContentController.selectPostId(comment.postId).withScrollToCommentId(comment.id).withErrorHandler(ErrorHandlerAdapter(error, 1)).withSuccessHandler(SuccessHandlerAdapter(callback2, 0)).go()
                        }
                    }
                    // These target types have no destination to open here.
                    TargetableType.NONE, TargetableType.SPACE, TargetableType.BUNDLE, TargetableType.SPACES_COLLECTION -> {}
                }
            }
            9 -> {
                val containerComponent = this@ConfirmedAction.primary as ContainerComponent
                val oldChild = this@ConfirmedAction.secondary as PlaceholderComponent
                val newChild = this@ConfirmedAction.tertiary as RecyclerComponent
                // The placeholder is swapped for the recycler in the same container.
                containerComponent.replaceChild(oldChild, newChild)
            }
            10 -> {
                val id = (this@ConfirmedAction.secondary as FlexSpace).id
                val drawerViewModel = this@ConfirmedAction.primary as NavigationDrawerViewModel
                // The drawer navigates to the space by id, and the drawer callback is built from
                // the same view model.
                drawerViewModel.navigate(NavigateToSpace(id, null, null, null, null, null, false, DrawerNavigationCallback(drawerViewModel, 21)))
                val itemState = this@ConfirmedAction.tertiary as FlexSpaceItemState
                // Both branches pick the same analytics object type; the results are not used.
                if (itemState.activityIndicatorState != null) {
                    val type = ObjectType.MEMBER_FUNNEL
                } else {
                    val type = ObjectType.MEMBER_FUNNEL
                }
                itemState.id
            }
            11 -> {
                val spaceId = (this@ConfirmedAction.secondary as FlexSpaceTinyData).id
                val drawerViewModel = this@ConfirmedAction.primary as NavigationDrawerViewModel
                drawerViewModel.navigate(NavigateToSpace(spaceId, null, null, null, null, null, false, DrawerNavigationCallback(drawerViewModel, 15)))
                val itemState = this@ConfirmedAction.tertiary as FlexSpaceItemState
                // Both branches pick the same analytics object type; the results are not used.
                if (itemState.activityIndicatorState != null) {
                    val type = ObjectType.MEMBER_FUNNEL
                } else {
                    val type = ObjectType.MEMBER_FUNNEL
                }
                itemState.id
            }
            12 -> {
                val entityId = (this@ConfirmedAction.primary as StickyNavigationDestination).entityId
                // The destination opens as a collection only if its id is still among the current
                // network's flex space collections. Otherwise the default destination is used, and
                // onComplete is passed in either case.
                val flexSpaceCollections = Network.current().flexSpaceCollections
                val mainContainerFragment = this@ConfirmedAction.secondary as MainContainerFragment
                val onComplete = this@ConfirmedAction.tertiary as Function0<Unit>
                var found = false
                val allIterator = flexSpaceCollections.iterator()
                // The scan stops at the first matching id. An empty collection list goes straight
                // to the default destination.
                while (true) {
                    if (!allIterator.hasNext()) {
                        break
                    }
                    if (allIterator.next().id == entityId) {
                        found = true
                        break
                    }
                }
                if (found) {
                    mainContainerFragment.navigateToCollection(entityId, onComplete)
                } else {
                    mainContainerFragment.navigateToDefault(onComplete)
                }
            }
            13 -> {
                val it = this@ConfirmedAction.primary as Int
                // A negative index means nothing was inserted, so the adapter is not notified.
                if (it > -1) {
                    val globalLiveGalleryComponent = this@ConfirmedAction.secondary as GlobalLiveGalleryComponent
                    globalLiveGalleryComponent.componentAdapter.notifyItemInserted(it)
                    if (it == 0) {
                        (this@ConfirmedAction.tertiary as GlobalLiveGalleryModel).markDirty()
                    }
                    // An insertion at position 1 also rebinds item 0. An insertion at 0 marks the
                    // gallery model dirty instead.
                    if (it == 1) {
                        globalLiveGalleryComponent.componentAdapter.notifyItemChanged(0)
                    }
                }
            }
            14 -> {
                (this@ConfirmedAction.primary as BaseConversationDetailFragment).viewModel.conversation.updateMessageReaction((this@ConfirmedAction.secondary as Conversation).messageData.id, this@ConfirmedAction.tertiary as String?)
            }
            15 -> {
                (this@ConfirmedAction.primary as BaseConversationDetailFragment).handleOpenEmojiPicker(this@ConfirmedAction.secondary as Conversation)
                (this@ConfirmedAction.tertiary as SmallDialogScope).dismiss()
            }
            16 -> {
                (this@ConfirmedAction.primary as User).clearGuessedLocation()
                (this@ConfirmedAction.tertiary as MutableState<Boolean?>).value = true
                (this@ConfirmedAction.secondary as CoroutineScope).launch(block = ClearLocationJob(this@ConfirmedAction.tertiary as MutableState<Boolean?>, null))
            }
            17 -> {
                (this@ConfirmedAction.primary as CoroutineScope).launch(block = PersonActionJob(this@ConfirmedAction.secondary as Person?, this@ConfirmedAction.tertiary as MNUserScope?, null))
            }
            18 -> {
                DialogUtil.showMemberMoreOptions(this@ConfirmedAction.primary as Person?, (this@ConfirmedAction.secondary as MNUserScope).network.id, FollowStateCallback(this@ConfirmedAction.tertiary as FollowButtonState, 2))
            }
            19 -> {
                Timber.d("Clicked Request Access")
                val baseAboutFragment = this@ConfirmedAction.primary as BaseAboutFragment<*>
                // Requesting access to a network starts private sign-up and sets a return intent
                // with popup_cancelled set to false. Any other space sends an invite request for
                // its id.
                if (baseAboutFragment.space is Network) {
                    ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.PRIVATE_SIGN_UP)
                    FragmentNavigator.setReturnIntent(Intent().putExtra("Key::popup_cancelled", false))
                } else {
                    val spaceId = baseAboutFragment.space.id
                    val ownableSpace = this@ConfirmedAction.tertiary as OwnableSpace?
                    val buttonModel = this@ConfirmedAction.secondary as LegacyButtonModel
                    NetworkPresenter.requestInviteForSpace(baseAboutFragment, spaceId, SpaceRequestAction(buttonModel, ownableSpace, 27, baseAboutFragment), AboutButtonCallback(buttonModel, baseAboutFragment, 1))
                }
            }
            20 -> {
                (this@ConfirmedAction.primary as MFASettingsFragmentModel).setMFAResetConfirmationButtonLoading(true)
                (this@ConfirmedAction.secondary as CoroutineScope).launch(block = MfaResetJob(this@ConfirmedAction.primary as MFASettingsFragmentModel, this@ConfirmedAction.tertiary as SmallDialogScope, null))
            }
            21 -> {
                (this@ConfirmedAction.tertiary as MutableState<Boolean?>).value = true
                (this@ConfirmedAction.primary as Function1<LazyItemScope, Unit>).invoke(this@ConfirmedAction.secondary as LazyItemScope)
            }
            else -> {
                val isDefaultAvatar = User.Companion.current().isDefaultAvatar()
                val buttonModel = this@ConfirmedAction.secondary as ButtonModel
                val profilePictureViewModel = this@ConfirmedAction.primary as ExternalAccountManagementFragmentModel
                // With the default avatar, the camera opens to add a photo. Otherwise the current
                // avatar is removed and committed.
                if (isDefaultAvatar) {
                    profilePictureViewModel.launchProfilePhotoCamera(true, PhotoCaptureCallback(profilePictureViewModel, buttonModel, 3))
                } else {
                    profilePictureViewModel.photoComponentModel.gone()
                    val userCurrent = User.Companion.current()
                    userCurrent.clearAvatar()
                    // The button is marked busy before the commit. The idle and sign-out callbacks
                    // both receive the same button.
                    buttonModel.markBusy()
                    userCurrent.commitChanges(this@ConfirmedAction.tertiary as SubscriptionHandler?, ButtonIdleAction(buttonModel, 2), SignOutCallback(buttonModel, 11))
                    // The text update and markDirty run as soon as commitChanges returns, not from
                    // its callbacks.
                    profilePictureViewModel.updateAddDeleteProfilePhotoButtonText(buttonModel, true)
                    buttonModel.markDirty()
                }
            }
        }
    }
}
