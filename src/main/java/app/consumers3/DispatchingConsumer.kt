/*
 * Routes one callback value to one of many UI and network handlers, with the handler picked by the
 * integer kind given at construction. Each instance captures two objects, and acceptThrows casts
 * the incoming value and both captured objects to the types that its branch expects. The branches
 * cover event response tabs, settings and plan screens, live broadcast setup, conversation screens
 * and post comments. Many branches end by handing the value, or something derived from it, to a
 * captured callback or to another callback object built with its own kind number. The pairing of
 * kind and captured objects must match exactly, or the casts fail.
 */
package app.consumers3

import actions.CallbackAction
import app.adapters.DeferredUiAction
import app.adapters.ReactionPickerCallback
import app.callbacks2.OnboardingCompletionCallback
import app.callbacks2.PlanErrorConsumer
import app.callbacks2.SwitchRunnable
import app.chat.conversation.ConversationAction
import app.dispatch2.TaggedAction
import app.dispatch7.ActionDispatcher
import app.networks.IndexedActionFunction
import app.onboarding.MemberCountClickHandler
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.services.chime.sdk.meetings.device.MediaDevice
import com.amazonaws.services.chime.sdk.meetings.device.MediaDeviceType
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.constants.TargetableType
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.User
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.fragments.ArchiveCallback
import com.syrino.android.features.chat.fragments.BaseConversationDetailFragment
import com.syrino.android.features.chat.fragments.ConversationListFragment
import com.syrino.android.features.chat.fragments.ConversationMemberCoroutine
import com.syrino.android.features.chat.fragments.ConversationMemberFragment
import com.syrino.android.features.chat.fragments.ConversationMoreMenuCallback
import com.syrino.android.features.chat.fragments.ConversationResultConsumer
import com.syrino.android.features.chat.fragments.LegacyBaseConversationDetailFragment
import com.syrino.android.features.chat.fragments.PairConversationDetailFragment
import com.syrino.android.features.content.composer.adapters.MentionMemberAdapter
import com.syrino.android.features.content.shared.MemberListComponent
import com.syrino.android.features.detail.comments.components.CommentComponent
import com.syrino.android.features.detail.comments.components.CommentModel
import com.syrino.android.features.detail.data.CommentReplyItem
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.events.screens.RsvpMembersFragment
import com.syrino.android.features.events.screens.RsvpMembersList
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.features.feed.screens.PostFragment
import com.syrino.android.features.live.components.LiveBroadcastMediaSetupComposite
import com.syrino.android.features.live.components.PermissionsRequestComposite
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.reactions.data.UserReactionsRepository
import com.syrino.android.features.reactions.screens.EmojiPickerDialog
import com.syrino.android.features.settings.components.SettingsEditModel
import com.syrino.android.features.settings.fragments.SettingsNotificationsListFragment
import com.syrino.android.features.settings.fragments.SettingsPlanFragment
import com.syrino.android.features.settings.fragments.SettingsPlanToggleFragment
import com.syrino.android.features.settings.fragments.SpaceManagementFragment
import com.syrino.android.features.settings.fragments.StrictPrivacyPopup
import com.syrino.android.models.configs.SharedPrefsConfig
import com.syrino.android.models.utils.SharedPrefUtil
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.presenters.utils.RxUtil
import com.syrino.android.ui.components.DropdownModel
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.NavigationButtonComponent
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.ui.components.SwitchModel
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.PaginationResult
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.MBDialog
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Shared consumer whose behaviour is selected by [kind]; [secondValue] and [firstValue]
 * carry the captured objects each handler needs.
 */
class DispatchingConsumer(
    val secondValue: Any?,
    val firstValue: Any?,
    val kind: Int
) : MNConsumer<Any?>, Serializable
{
    // Runs the branch chosen by kind; every branch uses unchecked casts, so a value or captured
    // object of the wrong type throws ClassCastException out of this method.
    @Throws(Exception::class)
    override fun acceptThrows(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0: the loaded value fills four response tabs in a fixed order (YES, MAYBE,
                // NO, NONE), after the loading dialog is closed.
                val rsvpMembersList = value as OwnableSpace
                LoadingDialog.close()
                val fragment = secondValue as RsvpMembersFragment
                fragment.addResponseTab(rsvpMembersList, RsvpResponse.YES)
                fragment.addResponseTab(rsvpMembersList, RsvpResponse.MAYBE)
                fragment.addResponseTab(rsvpMembersList, RsvpResponse.NO)
                fragment.addResponseTab(rsvpMembersList, RsvpResponse.NONE)
                // The captured action runs only after all four tabs exist, so it can rely on them.
                MNCallback.safeInvoke(firstValue as MNAction)
            }

            1 -> {
                // Kind 1: the string is pushed to every tab except the one for the captured
                // response; for example, with YES captured, the MAYBE, NO and NONE tabs are
                // updated.
                val str = value as String
                for (rsvpResponse in arrayOf(
                    RsvpResponse.YES,
                    RsvpResponse.MAYBE,
                    RsvpResponse.NO,
                    RsvpResponse.NONE
                )) {
                    // The captured response is compared on every pass of the loop, so exactly
                    // three of the four tabs change.
                    if (rsvpResponse != firstValue as RsvpResponse) {
                        (secondValue as RsvpMembersFragment).updateResponseTab(str, rsvpResponse)
                    }
                }
            }

            2 -> {
                value as List<MemberData?>

                // Kind 2: more members are assumed to exist whenever this page returned at least
                // one entry; an empty page stops further loading.
                val emptyMemberList = value.isNotEmpty()

                val rsvpMembersList2 = secondValue as RsvpMembersList
                rsvpMembersList2.hasMoreMembers = emptyMemberList
                // Loading is switched off and the components are rebuilt before the page is handed
                // on, so the consumer sees the list in its settled state.
                rsvpMembersList2.showLoading = false
                rsvpMembersList2.setComponents()

                // The raw page, including any null entries, is passed to the captured consumer.
                MNCallback.safeInvoke(firstValue as MNConsumer<Any?>, value)
            }

            3 -> {
                value as MemberListComponent
                secondValue as RsvpMembersList
                firstValue as MemberData?

                if (secondValue.selectedMember != firstValue) {
                    // Kind 3: when selection moves to a different member, the old row is refreshed
                    // first so it loses its selected look.
                    secondValue.notifyItemChanged(secondValue.selectedMember)
                }

                secondValue.selectedMember = firstValue
                // The new row is refreshed even when it was already selected, so re-selecting a
                // member still redraws it.
                secondValue.notifyItemChanged(firstValue)
            }

            4 -> {
                val bool = value as Boolean
                (secondValue as SettingsEditModel).markIdle()
                // Kind 4: the edit model goes back to idle before the result is passed on, so the
                // consumer never sees it still busy.
                MNCallback.safeInvoke(firstValue as MNConsumer<Any?>, bool)
            }

            5 -> {
                value as ListData<*>

                secondValue as SettingsNotificationsListFragment
                // Kind 5: the pagination flag comes from the list response, and the items are
                // copied into a new ArrayList before they reach the consumer.
                secondValue.canLoadMore = value.hasMoreItems()
                MNCallback.safeInvoke(firstValue as MNConsumer<Any?>, ArrayList(value.items))
            }

            6 -> {
                value as NavigationButtonModel
                firstValue as SettingsPlanFragment

                // Kind 6: onboarding starts with the first plan of the fragment's bundle; first()
                // throws NoSuchElementException if the bundle has no plans.
                InternalOnboarding.launchOnboarding(
                    secondValue as NavigationButtonComponent,
                    firstValue.viewLifecycleOwner.lifecycleScope,
                    firstValue.bundle,
                    firstValue.bundle.plans.first(),
                    null,
                    false,
                    OnboardingCompletionCallback(firstValue, 1)
                )
            }

            7 -> {
                // Kind 7: true means the user confirmed, so the captured action proceeds; false
                // only returns the button to idle.
                if (value as Boolean) {
                    Timber.Forest.d("User chose to continue the purchase anyway...")
                    (secondValue as TaggedAction).run()
                } else {
                    (firstValue as LegacyButtonModel).markIdle()
                }
            }

            8 -> {
                value as PurchasedBundleData
                secondValue as SettingsPlanFragment
                // Kind 8: the new bundle is stored before the toast, because the toast text reads
                // the bundle name from the fragment.
                secondValue.bundle = value
                (firstValue as LegacyButtonModel).markIdle()
                ToastUtil.showDefault(
                    secondValue.resolveString(
                        R.string.settings_plan_updated,
                        secondValue.bundle.name
                    )
                )
                // The body is cleared, set up again, given a posted switch runnable and then
                // rendered, so the screen is rebuilt from the updated bundle.
                secondValue.clearBodyComponents()
                secondValue.onSetupComponents()
                secondValue.post(SwitchRunnable(secondValue, 0))
                secondValue.renderAndPopulate()
            }

            9 -> {
                value as LegacyButtonModel
                // Kind 9: the button is marked busy before the request, and the same button goes
                // to the error consumer so it can be reset on failure.
                value.markBusy()

                secondValue as SettingsPlanToggleFragment

                // The plan change uses the fragment's current bundle id and the captured plan's
                // id.
                NetworkPresenter.changeBundlePlan(
                    secondValue,
                    secondValue.bundle.id,
                    (firstValue as PlanData).id,
                    CallbackAction(17),
                    PlanErrorConsumer(value, 1)
                )
            }

            10 -> {
                value as SwitchModel

                secondValue as SwitchModel
                // Kind 10: the new setting is read from the captured switch, not from the clicked
                // model, and the same value goes to the request and to both callbacks.
                val switchToggled = secondValue.isToggled
                firstValue as SpaceManagementFragment

                NetworkPresenter.updateSpaceNotificationSetting(firstValue,
                    firstValue.currentSpace().id,
                    switchToggled,
                    DeferredUiAction(
                        secondValue,
                        firstValue,
                        switchToggled,
                        3
                    ),
                    MemberCountClickHandler(secondValue, switchToggled, 2)
                )
            }

            11 -> {
                value as Boolean
                (secondValue as LegacyButtonModel).markIdle()
                firstValue as StrictPrivacyPopup

                // Kind 11: the saving flag and the button reset happen whether or not the save
                // worked.
                firstValue.isSaving = false

                // Only a true result closes the dialog, and dismissal is enabled first so the
                // dismiss call can take effect.
                if (value) {
                    (firstValue.containerHost as MBDialog).enableDismiss(true)
                    (firstValue.containerHost as MBDialog).dismiss()
                }
            }

            12 -> {
                value as MediaDevice?
                secondValue as LiveBroadcastMediaSetupComposite
                firstValue as DropdownModel<*>
                // Kind 12: the dropdown's current item, not the callback value, becomes the
                // selected camera; a null item leaves no camera selected.
                secondValue.model.selectedCamera = firstValue.selectedItem as MediaDevice?

                val model = secondValue.model
                val type = (firstValue.selectedItem as MediaDevice?)?.type

                // The mirroring default depends on the camera type: front cameras default to
                // mirrored, back cameras default to not mirrored, and any other or missing type is
                // never mirrored.
                val cameraMirrored = when (type) {
                    MediaDeviceType.VIDEO_FRONT_CAMERA -> {
                        SharedPrefUtil.getBoolean(SharedPrefsConfig.liveFrontCameraMirroringEnabledKey, true)
                    }
                    MediaDeviceType.VIDEO_BACK_CAMERA -> {
                        SharedPrefUtil.getBoolean(SharedPrefsConfig.liveBackCameraMirroringEnabledKey, false)
                    }
                    else -> false
                }

                model.isCameraMirrored = cameraMirrored

                // The checkbox is set from the stored model value and marked dirty so the view
                // redraws to match the camera just chosen.
                val cameraMirroredCheckboxModel = secondValue.cameraMirroredCheckbox.model
                cameraMirroredCheckboxModel.toggleChecked(secondValue.model.isCameraMirrored)
                cameraMirroredCheckboxModel.markDirty()
            }

            13 -> {
                // Kind 13: only a granted result removes the captured permission from the pending
                // set and refreshes; a denial leaves both unchanged.
                if (value as Boolean) {
                    secondValue as PermissionsRequestComposite
                    secondValue.pendingPermissions.remove(firstValue as DevicePermissionHandler.Permission?)
                    secondValue.refreshPermissions()
                }
            }

            14 -> {
                value as List<PersonThinData?>

                // Kind 14: the search text captured at request time travels with the results, so
                // the adapter can match them to the query that produced them.
                MentionMemberAdapter.updateMembers(secondValue as MentionMemberAdapter?, firstValue as String?, value)
            }

            15 -> {
                value as String
                secondValue as BaseConversationDetailFragment

                // Kind 15: menu choices are matched as exact strings; any other string, or a case
                // that differs, does nothing.
                when (value) {
                    "MUTE" -> {
                        secondValue.conversation.toggleMute(
                            secondValue,
                            ActionDispatcher(secondValue, firstValue as TitleComponent, 6)
                        )
                    }

                    "ARCHIVE" -> {
                        secondValue.conversation.archive(secondValue, ArchiveCallback(secondValue, 6))
                    }

                    "BLOCK" -> {
                        // BLOCK does not call the conversation here; it only navigates back.
                        FragmentNavigator.handleBackPressed()
                    }
                }
            }

            16 -> {
                value as IconGutterModel
                secondValue as BaseConversationDetailFragment

                // Kind 16: the captured callback is passed to whichever menu opens, so the menu's
                // choice comes back through another instance of this class.
                val threadConversationMoreMenuCallback = firstValue as DispatchingConsumer?

                if (secondValue.conversation.isSingleUser()) {
                    secondValue.conversation.pairedMember?.let {
                        DialogUtil.showPairConversationMoreMenu(
                            Person.create(it),
                            secondValue.viewModel.conversationId,
                            secondValue.conversation.isMuted(),
                            threadConversationMoreMenuCallback
                        )
                    }
                    // A single-user conversation with no paired member shows nothing but still
                    // returns, so the later checks are skipped.
                    return
                }

                if (secondValue.conversation.isGroupChat()) {
                    DialogUtil.showGroupConversationMoreMenu(
                        secondValue.viewModel.conversationId,
                        secondValue.conversation.isMuted(),
                        threadConversationMoreMenuCallback
                    )
                    return
                }

                if (secondValue.conversation.isAllMemberChat()) {
                    DialogUtil.showAllMemberChatConversationMoreMenu(
                        secondValue.viewModel.conversationId,
                        secondValue.conversation.isMuted(),
                        threadConversationMoreMenuCallback
                    )
                    return
                }

                if (secondValue.conversation.isThread()) {
                    DialogUtil.showThreadConversationMoreMenu(
                        secondValue.viewModel.conversationId,
                        secondValue.conversation.isMuted(),
                        threadConversationMoreMenuCallback
                    )
                }
            }

            17 -> {
                value as IconGutterModel
                secondValue as ConversationListFragment
                // Kind 17: search mode is turned on first, then both right-side title items are
                // hidden and the title is marked dirty so the header redraws.
                secondValue.toggleSearchMode(true)

                firstValue as TitleModel
                firstValue.togglePrimaryRightGone()
                firstValue.toggleSecondaryRightGone()
                firstValue.markDirty()
            }

            18 -> {
                value as String?
                secondValue as Conversation
                firstValue as ConversationListFragment

                // Kind 18: a null or unknown choice falls through the when and changes nothing.
                when (value) {
                    "MUTE" -> secondValue.toggleMute(firstValue, ActionDispatcher(secondValue, firstValue, 7))
                    "ARCHIVE" -> secondValue.archive(firstValue, ConversationAction(secondValue, 2))
                }
            }

            19 -> {
                value as ConversationData
                // Kind 19: any id other than -1 is treated as an existing conversation and opened
                // through a coroutine tied to the fragment's lifecycle.
                if (value.id != -1L) {
                    secondValue as ConversationMemberFragment
                    secondValue.lifecycleScope
                        .launch(block = ConversationMemberCoroutine(secondValue, value, null))
                    return
                }

                // For id -1, a partial conversation is built locally: the current user is appended
                // to the captured selection, which changes the caller's list.
                val currentUserAvatar = Avatar.createForPerson(User.current().toPersonThin())
                val selectedAvatar = firstValue as MutableList<Avatar>
                selectedAvatar.add(currentUserAvatar)
                // The member count includes the current user; for example, two selected avatars
                // give a count of three.
                value.memberCount = selectedAvatar.size

                value.users = selectedAvatar.map { it.person }

                PairConversationDetailFragment.launchForPartialConversation(value)
            }

            20 -> {
                value as PaginationResult
                // Kind 20: the pagination result unpacks into whether the list was reset, which
                // way it grew and how many items were inserted.
                val (isReset, paginationDirection, insertedCount) = value
                secondValue as LegacyBaseConversationDetailFragment
                val adapter = firstValue as RecyclerView.Adapter<*>
                // The first load is handled once: the flag is cleared, the list scrolls to one
                // past the inserted count, messages may be marked read, and the whole adapter is
                // refreshed.
                if (secondValue.isInitialLoad) {
                    secondValue.isInitialLoad = false
                    secondValue.recyclerComponent.recycler.scrollToPosition(insertedCount + 1)
                    if (secondValue.shouldMarkMessagesRead()) {
                        secondValue.conversation.markRead(secondValue)
                    }
                    adapter.notifyDataSetChanged()
                    return
                }
                // A reset replaces the data, so a full refresh is used instead of ranged
                // notifications.
                if (isReset) {
                    adapter.notifyDataSetChanged()
                    return
                }
                when (paginationDirection) {
                    ComponentAdapter.PaginationDirection.BACKWARDS -> {
                        // previous page was loaded
                        if (!secondValue.conversation.previousPageLoadStrategy.hasMore) {
                            // When no earlier page remains, position 0 is reported removed before
                            // the new rows are reported inserted at the top.
                            secondValue.adapter.notifyItemRemoved(0)
                        }
                        if (insertedCount > 0) {
                            secondValue.adapter.notifyItemRangeInserted(0, insertedCount)
                        }
                    }
                    ComponentAdapter.PaginationDirection.FORWARD -> {
                        // next page was loaded
                        if (!secondValue.conversation.nextPageLoadStrategy.hasMore) {
                            // When no later page remains, the position just after the last data
                            // item is reported removed.
                            secondValue.adapter.notifyItemRemoved(secondValue.adapter.lastDataItemIndex + 1)
                        }
                        if (insertedCount > 0) {
                            // The inserted range ends at the last data item; for example, with
                            // lastDataItemIndex 24 and 5 inserted items, positions 20 to 24 are
                            // reported.
                            secondValue.adapter.notifyItemRangeInserted(
                                secondValue.adapter.lastDataItemIndex - insertedCount + 1,
                                insertedCount
                            )
                        }
                    }
                }
            }

            21 -> {
                value as IconGutterModel?
                secondValue as LegacyBaseConversationDetailFragment

                // Kind 21: follows the same order as kind 16 but uses the conversation's own id
                // and has no thread branch, so a thread conversation opens no menu here.
                val threadConversationMoreMenuCallback = firstValue as ConversationMoreMenuCallback?

                if (secondValue.conversation.isSingleUser()) {
                    secondValue.conversation.pairedMember?.let {
                        DialogUtil.showPairConversationMoreMenu(
                            Person.create(it),
                            secondValue.conversation.id,
                            secondValue.conversation.isMuted(),
                            threadConversationMoreMenuCallback
                        )
                    }
                    return
                }

                if (secondValue.conversation.isGroupChat()) {
                    DialogUtil.showGroupConversationMoreMenu(
                        secondValue.conversation.id,
                        secondValue.conversation.isMuted(),
                        threadConversationMoreMenuCallback
                    )
                    return
                }

                if (secondValue.conversation.isAllMemberChat()) {
                    DialogUtil.showAllMemberChatConversationMoreMenu(
                        secondValue.conversation.id,
                        secondValue.conversation.isMuted(),
                        threadConversationMoreMenuCallback
                    )
                }
            }

            22 -> {
                value as Int
                // Kind 22: the scroll time is recorded and the keyboard is hidden on each scroll
                // event; the scroll value itself is unused.
                val currentTimeMillis = System.currentTimeMillis()
                (secondValue as LegacyBaseConversationDetailFragment).lastScrollTimestamp = currentTimeMillis
                AppUtil.hideKeyboard((firstValue as RecyclerComponent).rootView)
            }

            23 -> {
                value as CommandError?
                val buttonModel = secondValue as ButtonModel
                // Kind 23: the button text changes to the retry label and is marked dirty before
                // the captured action runs; the error value is not inspected.
                buttonModel.setButtonText(MNString.fromStringRes(R.string.try_again))
                buttonModel.markDirty()
                (firstValue as MNAction).run()
            }

            24 -> {
                // Kind 24: true calls the success lambda with no arguments; false calls the
                // failure lambda with a generic error instead of a specific one.
                if (value as Boolean) {
                    (secondValue as () -> Any?).invoke()
                } else {
                    (firstValue as (CommandError) -> Any?)
                        .invoke(CommandError.genericError())
                }
            }

            25 -> {
                val commandError = value as CommandError
                (secondValue as PostDetailFragment).isSubmitting = false
                MNCallback.safeInvoke(firstValue as MNAction?)
                DialogUtil.showError(commandError)
            }

            26 -> {
                val commentModel = secondValue as CommentModel
                Timber.Forest.d(
                    "Comment [" + commentModel.comment
                        .id + "] React Button Clicked"
                )
                // Kind 26: the picker gets the user's current reactions on this comment, copied
                // into a mutable list, together with the comment model and component it reports
                // back to.
                EmojiPickerDialog(
                    ReactionPickerCallback(
                        commentModel,
                        UserReactionsRepository.getReactionsByTypeAndId(
                            TargetableType.COMMENT,
                            commentModel.comment.id
                        )
                            .toMutableList(),
                        11,
                        firstValue as CommentComponent
                    )
                ).show()
            }

            // Kind 27: opens a reply to the captured model's comment in the captured post screen.
            27 -> {
                Timber.Forest.d(
                    "Comment [" + (secondValue as CommentModel).comment.id
                            + "] Reply Button Clicked"
                )
                (firstValue as PostDetailFragment)
                    .replyToComment(secondValue.comment)
            }

            28 -> {
                val postDetailFragment = secondValue as PostDetailFragment

                // Kind 28: a user who is not a member of the post's owning space gets a join
                // dialog instead of a reply box.
                if (!postDetailFragment.currentPost().owningSpaceTag.isMember()) {
                    if (!Network.current()
                            .isFeatureFlagEnabled(TransitionalFeatureFlag.PRIVACY_BREAKDOWN)
                    ) {
                        // Without the privacy breakdown flag, the older join dialog is shown with
                        // a no-op action.
                        DialogUtil.legacyShowJoinOwningSpaceDialog(
                            postDetailFragment.currentPost().owningSpaceTag,
                            RxUtil.getEmptyAction()
                        )
                        return
                    }

                    // The fifth argument is true only when the navigation flag is on and, for
                    // limited members, the space lacks about-page plan access, or, for other
                    // users, the space has neither that access nor is joinable; for example, a
                    // limited member without access gets true.
                    DialogUtil.showJoinViaAboutPageOfOwningSpaceDialog(
                        postDetailFragment.currentPost().owningSpaceTag.id,
                        postDetailFragment.currentPost().owningSpaceTag.name,
                        postDetailFragment.currentPost().owningSpaceTag.isAccessGated(),
                        postDetailFragment.currentPost().owningSpaceTag.isJoinable(),
                        Network.current()
                            .isFeatureFlagEnabled(TransitionalFeatureFlag.CTA_NAVIGATION_FLOWS) && if (User.current().isLimitedMember()) !postDetailFragment.currentPost().owningSpaceTag.hasSpaceAboutPlanAccess
                        else if (postDetailFragment.currentPost().owningSpaceTag.hasSpaceAboutPlanAccess || postDetailFragment.currentPost().owningSpaceTag.isJoinable()) false
                        else true,
                        IndexedActionFunction(27),
                        ConversationResultConsumer(28)
                    )
                    return
                }

                val replyItem = firstValue as CommentReplyItem

                // For members, a reply item with a target comment replies in that comment's
                // thread; otherwise the reply goes to the post itself.
                if (replyItem.hasTargetComment) {
                    Timber.Forest.d(
                        "Comment Reply for Thread " + replyItem.targetCommentId + " Clicked"
                    )
                    postDetailFragment.replyToComment(replyItem.targetComment)
                    return
                }

                Timber.Forest.d("Comment Reply for Root Thread Clicked")
                postDetailFragment.replyToPost()
            }

            else -> {
                // Any kind not listed above, such as 29, falls here: a true result marks the post
                // screen dismissed and then runs the optional action; false does nothing.
                if (value as Boolean) {
                    (secondValue as PostFragment).isDismissed = true
                    if (firstValue != null) {
                        (firstValue as MNAction).run()
                    }
                }
            }
        }
    }

    // Builds a kind 1 consumer; note the fragment becomes secondValue and the response becomes
    // firstValue, the reverse of the argument order.
    constructor(value1: RsvpResponse, value2: RsvpMembersFragment) : this(value2, value1, 1)
}
