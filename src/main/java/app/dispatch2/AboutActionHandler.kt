/*
 * Wraps a deferred callback as a Serializable MNAction whose runThrows picks one of many bodies by
 * the integer kind. Each body casts the three untyped slots first, second and third to the types
 * it needs. Every secondary constructor forwards to the private primary one, so a caller picks the
 * overload that matches its argument order, and the meaning of each slot depends only on kind.
 * Most branches update a model or the UI, such as toasts, the loading dialog or navigation, and
 * then run a continuation action passed in one of the slots. A slot holding the wrong type for its
 * kind fails at the cast with a ClassCastException when runThrows executes.
 */
package app.dispatch2

import app.actions.SwitchAction
import app.adapters.CameraPhotoRequest
import app.callbacks.SwitchedConsumer
import app.callbacks.onboarding.SwitchingConsumer
import app.callbacks2.BundleCallback
import app.callbacks2.PlanAction
import app.chat.conversation.ContactsCallback
import app.dispatch.DelayedCallback
import app.carousel.HolderCallback
import app.promo.card.CallToActionState
import app.promo.card.ProfileItemModel

import android.content.Intent

import androidx.compose.runtime.MutableState

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.models.spaces.LiveSpaceImpl
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.deeplink.DeepLinkContext
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.scope.MNSpaceScope
import com.syrino.android.app.theme.AppContrastMode
import com.syrino.android.data.constants.TargetableType
import com.syrino.android.data.json.AnswerData
import com.syrino.android.data.json.PromptData
import com.syrino.android.data.json.UserPollData
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.data.json.finance.SubscriptionData
import com.syrino.android.data.json.webui.JSMenuItemData
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.Tag
import com.syrino.android.data.models.User
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.extensions.empty
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.about.screens.AboutNetworkFragment
import com.syrino.android.features.ai.constants.AiSentiment
import com.syrino.android.features.carousel.adapters.AdvertisementCardAdapter
import com.syrino.android.features.carousel.adapters.DiscoveryCardAdapter
import com.syrino.android.features.chat.fragments.ConversationResultConsumer
import com.syrino.android.features.content.posts.moving.fragments.MovePostFragmentModel
import com.syrino.android.features.content.shared.navigateToSpace
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.content.shared.data.PostDetail
import com.syrino.android.features.debug.bugreporter.data.BugReport
import com.syrino.android.features.detail.comments.components.CommentModel
import com.syrino.android.features.detail.data.CommentItem
import com.syrino.android.features.drawer.pages.SwitcherPageFragment
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.feed.models.PollCard
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.feed.screens.PostDetailAdapter
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.features.gamification.screens.SendGiftDialog
import com.syrino.android.features.live.constants.LiveBroadcastRole
import com.syrino.android.features.live.logging.LivestreamDebugLog
import com.syrino.android.features.live.logging.body.ApiResponsePromotionSentBody
import com.syrino.android.features.live.models.LiveAttendeeAvatar
import com.syrino.android.features.members.screens.GeneralMembersListFragment
import com.syrino.android.features.onboarding.external.screens.ExternalNonpaidPlanBuyFragmentModel
import com.syrino.android.features.onboarding.internal.screens.InternalNonpaidPlanBuyFragmentModel
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.profile.screens.ProfileEditFragment
import com.syrino.android.features.profile.screens.preview.ProfilePreviewDialog
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import com.syrino.android.features.settings.fragments.SettingsAppearanceFragment
import com.syrino.android.features.settings.fragments.SettingsPlanFragment
import com.syrino.android.features.web3.components.ConfirmWalletModel
import com.syrino.android.features.web3.screens.LegacyInternalWalletConfirmationFragment
import com.syrino.android.features.web3.screens.internal.InternalWalletConfirmationFragment
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.ChainedExecutor
import com.syrino.android.presenters.utils.RxUtil
import com.syrino.android.ui.components.CheckBoxModel
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.MenuItemComponent
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.dialogs.LegacySmallDialog
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.AnimationHelper
import com.syrino.android.ui.utils.DialogUtil

import java.io.Serializable

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

import timber.log.Timber

/**
 * Holds the branch selector and three opaque payload slots; the payloads are stored uncast and
 * interpreted only inside runThrows, so construction itself never checks their types.
 */
class AboutActionHandler private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : MNAction, Serializable {

    // Each constructor takes its arguments in a different order; the flag only tells this overload apart.
    constructor(kind: Int, first: Any?, third: Any?, second: Any?, flag: Boolean) : this(kind, first, second, third)

    /**
     * Takes the continuation action first and types it as MNAction, then stores it in the second
     * slot.
     */
    constructor(second: MNAction, first: Any?, third: Any?, kind: Int) : this(kind, first, second, third)

    /**
     * Keeps the same slot order as the primary constructor but places kind third.
     */
    constructor(first: Any?, second: Any?, kind: Int, third: Any?) : this(kind, first, second, third)

    /**
     * Runs exactly one branch per call; the branch is fixed by kind at construction, so repeated
     * runs repeat the same side effects.
     */
    override fun runThrows() {
        when (kind) {
            0 -> {
                val executor = first as ChainedExecutor
                // Reads the executor's shared counter and compares it with the current task count
                // to decide whether the chain is finished.
                val executedCount = executor.executedCount.get()
                val action = second as MNAction?
                if (executedCount >= executor.tasks.size) {
                    Timber.d("All Tasks Executed!")
                    executor.tasks.clear()
                    MNCallback.safeInvoke(action)
                } else {
                    Timber.d("Task Complete, Iterating Next Task...")
                    executor.execute(action, third as MNConsumer<Throwable?>?)
                }
            }

            // Opens the file chooser on the given dialog using the accepted types array; the
            // camera request may be null.
            1 -> DialogUtil.showFileChooser(first as LegacySmallDialog,second as Array<String>,third as CameraPhotoRequest?)
            2 -> {
                val item = first as JSMenuItemData
                Timber.d("Item \"" + item.text + "\" [" + item.id + "] Clicked")
                (second as Ref.BooleanRef).element = true
                MNCallback.safeInvoke(third as MNConsumer<String?>?, item.id)
            }

            // Uses the preview dialog only for its gamification source; the two Person values go
            // straight to the gift dialog.
            3 -> SendGiftDialog(first as Person,second as Person,(third as ProfilePreviewDialog).gamificationSource).show()
            // Hands over the bug report only while the shared counter is zero or below, so any
            // positive count suppresses the callback.
            4 -> if ((first as Ref.IntRef).element <= 0) {
                (third as MNConsumer<BugReport?>).accept(second as BugReport?)
            }

            5 -> {
                val card = first as PollCard
                val pollData = UserPollData.fromAnswerData(card.postId, third as AnswerData?)
                // Records the answer on the current user keyed by post id before notifying the
                // card, so the redraw sees the new answer.
                User.current().addPollAnswer(pollData.postId, pollData!!)
                card.notifyChange()
                (second as MNAction).run()
            }

            6 -> {
                val card = first as PostCard
                // Drops one from the total for the deleted comment itself.
                --card.post.commentCount
                val comment = third as Comment
                // A parent comment also takes its replies with it; for example, a total of 10 and
                // a parent with 3 replies leaves 10 - 1 - 3 = 6, and the root count drops by one.
                if (comment.isParent) {
                    --card.post.rootCommentCount
                    card.post.commentCount = card.post.commentCount - comment.replyCount
                }
                (second as MNAction).run()
            }

            7 -> {
                Timber.d("Successfully committed the user changes")
                val interactionId = (first as ProfileEditFragmentModel).aiInteractionId
                // Rates the AI interaction only when the model has an id; both the success and
                // error consumers are empty, so the outcome is ignored.
                if (interactionId != null) {
                    NetworkPresenter.rateAiInteraction(
                        FragmentNavigator.subscriptionHandler,
                        interactionId.toLong(),
                        AiSentiment.POSITIVE,
                        TargetableType.POST,
                        User.current().introductionId,
                        onSuccess = RxUtil.getEmptyConsumer(),
                        onError = RxUtil.getEmptyConsumer()
                    )
                }
                ToastUtil.showSuccess(R.string.the_profile_has_been_updated)
                // Posts true under the fragment's request id so the caller learns the edit
                // succeeded, then runs the supplied function and closes the loading dialog.
                MBFragment.postResult((second as ProfileEditFragment).requestID, true)
                (third as Function0<Unit>).invoke()
                LoadingDialog.close()
            }

            8 -> {
                val adapter = first as AdvertisementCardAdapter
                // When the prompts list holds exactly one entry, the whole card leaves the feed;
                // otherwise only the matching prompt is removed and the adapter is told which
                // position went away, using the holder's current adapter position.
                if (adapter.card.hasMultiplePrompts()) {
                    if (adapter.card.prompts.size == 1) {
                        Feed.removeCard(adapter.card)
                    } else {
                        adapter.card.removePrompt((second as PromptData).id)
                        adapter.notifyItemRemoved((third as AdvertisementCardAdapter.ViewHolder).adapterPosition)
                    }
                } else {
                    Feed.removeCard(adapter.card)
                }
                LoadingDialog.close()
            }

            // Refills the holder's model from the bundle and marks it dirty so it redraws, then
            // clears the sunk-edge effect on the item view before running the continuation.
            9 -> {
                val holder = first as DiscoveryCardAdapter.BundleViewHolder
                val model = holder.component.model
                model.populateFromBundle(third as BundleData)
                model.markDirty(true)
                AnimationHelper.applySunkEdge(holder.itemView, false)
                (second as MNAction).run()
            }

            10 -> {
                Timber.d("New plan selected")
                val holder = first as DiscoveryCardAdapter.BundleViewHolder
                // Passes a HolderCallback bound to this holder so the selection result comes back
                // to the same view holder.
                holder.selectPlan(second as BundleData?,third as PlanData,HolderCallback(holder,0))
            }

            // Note the slot order: the fragment comes from third and the continuation from second.
            11 -> (first as ExternalNonpaidPlanBuyFragmentModel).executePurchaseAndContinue(third as MBFragment?,second as MNAction?)
            // Adds a single attendee to the live space as a viewer, then runs the continuation.
            12 -> {
                (first as LiveSpaceImpl).participantPresence.addWithRole(third as LiveAttendeeAvatar, LiveBroadcastRole.VIEWER)
                (second as MNAction).run()
            }

            13 -> {
                val attendees = first as List<LiveAttendeeAvatar>
                // singleOrNull yields an attendee only when the list has exactly one element;
                // empty or larger lists skip the debug log.
                val singleAttendee = attendees.singleOrNull()
                val liveSpace = third as LiveSpaceImpl
                if (singleAttendee != null) {
                    val spaceId = liveSpace.id
                    val body = ApiResponsePromotionSentBody()
                    body.attendeeId = singleAttendee.id
                    LivestreamDebugLog.toLivestreamDebug(spaceId, body)
                }
                // Every attendee in the list is added as an invitee whatever its size, so an empty
                // list only runs the continuation.
                for (attendee in attendees) {
                    liveSpace.participantPresence.addWithRole(attendee, LiveBroadcastRole.INVITEE)
                }
                (second as MNAction).run()
            }

            14 -> {
                val fragment = first as SwitcherPageFragment
                fragment.menuDirty = false
                LoadingDialog.showDark()
                val network = second as Network
                Timber.d("Removing Saved Network: " + network.name)
                // Clears the menu's dirty flag and shows the dark loading dialog before ending the
                // saved network's session; the SwitchedConsumer receives the fragment and menu
                // item for the follow-up.
                AppSession.terminateSession(
                    fragment, network.id, true,
                    SwitchedConsumer(
                        fragment, third as MenuItemComponent, 14
                    )
                )
            }

            15 -> {
                LoadingDialog.showDark()
                // Buys the subscription's pending plan, so this relies on pendingPlanIfAvailable
                // returning a plan whose id can be read.
                val planId = (third as SubscriptionData).pendingPlanIfAvailable.id
                val fragment = first as MBFragment
                PaymentController.buyBundle(
                    fragment,
                    second as PurchasedBundleData,
                    planId,
                    null, BundleCallback(fragment, 0), ContactsCallback(
                        24
                    )
                )
            }

            16 -> {
                val fragment = first as SettingsAppearanceFragment
                // Unchecks all three appearance options and marks them dirty, then checks only the
                // chosen box, so exactly one option ends up selected.
                fragment.contrastOptionComponent.model.toggleChecked(false).markDirty()
                fragment.darkOptionComponent.model.toggleChecked(false).markDirty()
                fragment.lightOptionComponent.model.toggleChecked(false).markDirty()
                (second as CheckBoxModel).setChecked().markDirty()
                FullScreenContainerDialog.forceDismissIfShowing()
                // Dismisses any full-screen container first, then applies the chosen contrast mode
                // after a 200 ms delay through DelayedCallback.
                fragment.runWithDelay(200L, DelayedCallback(third as AppContrastMode, 29))
            }

            17 -> (first as SettingsPlanFragment).let {
                val plan = second as PlanData
                val model = third as LegacyButtonModel
                // Buys the plan within the fragment's bundle and passes any bundle token taken
                // from the deep-link context; success runs a PlanAction on the button model, and
                // failure goes to a SwitchingConsumer that receives the plan.
                NetworkPresenter.buyBundle(
                    it,
                    it.bundle.id,
                    plan.id,
                    DeepLinkContext.bundleTokenOrNull,
                    null, String.empty(),
                    MNConsumer { _ -> PlanAction(it, model, 0).run() }, SwitchingConsumer(model, it, 22, plan)
                )
            }

            // Passes the optional parent comment and the target comment to the fragment's comment
            // handling.
            18 -> (first as PostDetailFragment).handleComments(second as Comment?, third as Comment)
            // Deletes the comment held by the model through the fragment's post detail; adapter
            // updates go through SwitchAction and results through ConversationResultConsumer.
            19 -> (first as PostDetailFragment).let {
                it.postDetail.deleteComment(it,(second as CommentModel).comment,SwitchAction((third as PostDetailAdapter),22),ConversationResultConsumer(29))
            }

            // Runs the continuation first, then resets the wallet model, shows the purchase toast
            // with the bundle name and sends an Intent flagged with payment_success to the
            // fragment's result consumer.
            20 -> {
                (second as MNAction).run()
                val model = first as ConfirmWalletModel
                model.markIdle()
                ToastUtil.showSuccess(
                    MNString.fromStringRes(
                        R.string.success_x_purchased,
                        model.bundle.name
                    )
                )
                ((third as LegacyInternalWalletConfirmationFragment).paymentResultConsumer.value as MNConsumer<Intent?>).accept(
                    Intent()
                        .putExtra("Key::payment_success", true)
                )
                // Closes any full-screen container last, after the result has been delivered.
                FullScreenContainerDialog.dismissIfShowing()
            }

            // Matches branch 20 step for step, but reads the result consumer from the non-legacy
            // confirmation fragment.
            21 -> {
                (second as MNAction).run()
                val model = first as ConfirmWalletModel
                model.markIdle()
                ToastUtil.showSuccess(
                    MNString.fromStringRes(
                        R.string.success_x_purchased,
                        model.bundle.name
                    )
                )
                ((third as InternalWalletConfirmationFragment).paymentResultConsumer.value as MNConsumer<Intent?>).accept(
                    Intent()
                        .putExtra("Key::payment_success", true)
                )
                FullScreenContainerDialog.dismissIfShowing()
            }

            // Matches branch 11 for the internal onboarding model: the fragment comes from third
            // and the continuation from second.
            22 -> (first as InternalNonpaidPlanBuyFragmentModel).executePurchaseAndContinue(third as MBFragment?,second as MNAction?)
            // Closes the loading dialog and runs the continuation before showing the toast that
            // names the post type and the target tag.
            23 -> {
                LoadingDialog.close()
                (second as MNAction).run()
                ToastUtil.showSuccess(
                    MNString.fromStringRes(
                        R.string.moved_into_space,
                        (first as MovePostFragmentModel).post.postTypeFriendly,
                        (third as Tag).name
                    )
                )
                // Removes the moved post from the feed it left.
                Feed.removeCard((first as MovePostFragmentModel).post.id)
                // Marks the target space's feed as stale only if an instance exists, so a feed
                // that was never opened is skipped.
                val feedInstance = Feed.getFeedInstanceForSpace((third as Tag).id)
                feedInstance?.signalCollectionStale()
            }

            // Forwards the space scope, the call-to-action state holder and the profile item to
            // the shared space navigation.
            24 -> navigateToSpace(
                first as MNSpaceScope,
                second as MutableState<CallToActionState>,
                third as ProfileItemModel
            )

            // A deleted reply lowers its parent's reply count, but only when the parent is found
            // in the post's items.
            25 -> {
                val parentId = (third as Comment).parentId
                val postDetail = first as PostDetail
                val index = postDetail.findCommentIndex(parentId)
                // findCommentIndex returns -1 when the parent is absent, so for example a parent
                // at index 4 is updated while -1 skips the change; the continuation may be null
                // either way.
                if (index > -1) {
                    val comment = (postDetail.items[index] as CommentItem).comment
                    comment.replyCount = comment.replyCount - 1
                }
                MNCallback.safeInvoke(second as MNAction?)
            }

            // Opens the filtered member list for the flex space's id; the else branch below does
            // the same for the network fragment and catches every kind not matched above. Both
            // force the query options to non-null.
            26 -> FragmentNavigator.showFragment(
                GeneralMembersListFragment.forSpaceMembersFiltered(
                    first as String,
                    (second as AboutFlexSpaceFragment).space.id,
                    (third as MemberQueryOptions?)!!
                )
            )

            else -> FragmentNavigator.showFragment(
                GeneralMembersListFragment.forSpaceMembersFiltered(
                    first as String,
                    (second as AboutNetworkFragment).space.id,
                    (third as MemberQueryOptions?)!!
                )
            )
        }
    }
}
