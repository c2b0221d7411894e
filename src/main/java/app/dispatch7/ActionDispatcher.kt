/*
 * Bundles a receiver, an argument and an integer case selector into one serializable MNAction.
 * When run, it casts both values to the types the chosen case expects and performs one UI step.
 * These steps include filtering lists from a search bar, refreshing feed, post and conversation
 * screens, passing deep-link and live-session results to callbacks, and closing dialogs or
 * navigating back. The three constructor values are read-only, so each run of an instance takes
 * the same branch with the same inputs. A case index that does not match the actual types of
 * receiver or argument fails at the first cast that does not fit.
 */
package app.dispatch7

import app.signout.SignOutCallback
import app.dispatch6.DispatchFunction
import app.uiactions.UiThreadAction
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import com.syrino.android.app.navigation.deeplink.DeepLinkResult
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.fragments.BaseConversationDetailFragment
import com.syrino.android.features.chat.fragments.ConversationCoroutine
import com.syrino.android.features.chat.fragments.ConversationListCoroutine
import com.syrino.android.features.chat.fragments.ConversationListFragment
import com.syrino.android.features.chat.fragments.ConversationMemberFragment
import com.syrino.android.features.chat.fragments.LegacyBaseConversationDetailFragment
import com.syrino.android.features.chat.fragments.MuteStateCoroutine
import com.syrino.android.features.content.composer.component.ComposerComponentModel
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.detail.comments.components.CommentComponent
import com.syrino.android.features.detail.comments.components.CommentPagerComponent
import com.syrino.android.features.detail.comments.components.CommentPagerModel
import com.syrino.android.features.events.screens.RsvpMembersList
import com.syrino.android.features.feed.shared.FeedModel
import com.syrino.android.features.feed.screens.BaseSpaceFeedFragment
import com.syrino.android.features.feed.screens.MemberFeedFragment
import com.syrino.android.features.feed.screens.PostDetailAdapter
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.features.feed.screens.PostFragment
import com.syrino.android.features.invite.adapters.models.Contacts
import com.syrino.android.features.invite.screens.InviteContactsFragment
import com.syrino.android.features.live.components.LiveBroadcastLoadingModel
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.views.dialogs.ReadyToGoDialog
import com.syrino.android.features.live.views.fragments.InviteSpeakerFragment
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import com.syrino.android.features.profile.screens.SearchLocationFragment
import com.syrino.android.features.settings.fragments.SettingsDeleteAccountFragment
import com.syrino.android.features.settings.fragments.StrictPrivacyPopup
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.ui.components.AvatarBarModel
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterModel
import com.syrino.android.ui.dialogs.BaseContainerDialog
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.dialogs.MBDialog
import com.syrino.android.ui.fragments.MBFragment
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.Serializable
import java.util.Locale
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * Runs one of several UI actions, chosen by [caseIndex], on [receiver] with [argument].
 */
class ActionDispatcher(val receiver: Any?, val argument: Any?, val caseIndex: Int) : MNAction, Serializable {
    /**
     * Each branch reaches receiver and argument only through casts. A wrong pairing therefore
     * throws at the failing cast, which can come after earlier steps in the same branch have
     * already run. A null given to a non-null cast also throws. Any caseIndex other than 0 to 28,
     * negatives included, falls to the else branch.
     */
    override fun runThrows() {
        when (caseIndex) {
            0 -> {
                val fragment = receiver as InviteContactsFragment
                val filteredContacts = ArrayList(fragment.contactList.filter {
                    // Matches case-insensitively against either name or phone, lowercasing with
                    // Locale.ROOT so the result does not depend on the device language. An empty
                    // term is contained in every string, so every contact is kept. Example: term
                    // "Ann" becomes "ann", which is found in the name "Joanna".
                    it.name.lowercase(Locale.ROOT).contains((argument as SearchBarModel).searchTerm.lowercase(Locale.ROOT))
                            || it.phone.lowercase(Locale.ROOT).contains((argument as SearchBarModel).searchTerm.lowercase(Locale.ROOT))
                })
                // The adapter source is swapped first; then the rows previously shown are
                // reported removed and the filtered rows inserted, both from position 0.
                val shownCount = fragment.inviteContactsListAdapter.itemCount
                fragment.inviteContactsListAdapter.updateSource(Contacts.create(filteredContacts))
                fragment.inviteContactsListAdapter.notifyItemRangeRemoved(0, shownCount)
                // Example: with 10 rows shown and 3 matches, the range 0 to 9 is reported removed,
                // then 3 rows are reported inserted at 0.
                fragment.inviteContactsListAdapter.notifyItemRangeInserted(0, filteredContacts.size)
            }
            1 -> {
                // Passes the result of MainContainerFragment.checkStatus() to the
                // DispatchFunction. Only the call's own effects matter here, because nothing is
                // done with the value it returns.
                with((argument as DispatchFunction).invoke(MainContainerFragment.checkStatus())) { }
            }
            2 -> {
                val receiver = receiver as RsvpMembersList
                // Re-applies the card's current instance index, reports the same index to the
                // listener, then refreshes the list. The optional follow-up action runs only after
                // all three steps.
                receiver.updateInstance(receiver.card.instanceIndex)
                MNCallback.safeInvoke(receiver.onInstanceIndexChangedListener, receiver.card.instanceIndex)
                receiver.refreshList()
                // The cast is to a nullable type, so a null argument passes it.
                MNCallback.safeInvoke(argument as MNAction?)
            }
            3 -> {
                with(argument as ButtonModel) {
                    // Signs out through App, handing it the delete-account fragment and a
                    // SignOutCallback built from the pressed button model.
                    App.signOut(receiver as SettingsDeleteAccountFragment, SignOutCallback(this, 9))
                }
            }
            4 -> {
                (receiver as ButtonModel).markIdle()
                // Steps run in this order: the button goes idle, the popup stops waiting for
                // acceptance, the return intent flagging acceptance is registered, navigation is
                // re-enabled, and only then is the full-screen dialog dismissed.
                val strictPrivacyPopup = argument as StrictPrivacyPopup
                strictPrivacyPopup.awaitingAcceptance = false
                val intent = Intent().putExtra("Key::accepted_tos", true)
                FragmentNavigator.setReturnIntent(intent)

                strictPrivacyPopup.setCanNavigate(true)
                FullScreenContainerDialog.dismissIfShowing()
            }
            5 -> {
                with(receiver as BaseConversationDetailFragment) {
                    // Runs the conversation coroutine in the fragment's lifecycleScope, so the job
                    // is cancelled when that lifecycle is destroyed.
                    lifecycleScope.launch { ConversationCoroutine(argument as Conversation, receiver) }
                }
            }
            6 -> {
                val fragment = receiver as BaseConversationDetailFragment
                // The mute check only chooses which debug line is logged; both paths go on to
                // launch the same coroutine.
                if (fragment.conversation.isMuted()) {
                    Timber.d("Conversation ${fragment.viewModel.conversationId} is muted...")
                } else {
                    Timber.d("Conversation ${fragment.viewModel.conversationId} is not muted...")
                }
                (argument as TitleComponent).lifecycleScope.launch {
                    MuteStateCoroutine(fragment)
                }
            }
            7 -> {
                val receiver = receiver as Conversation
                if (receiver.isMuted()) {
                    Timber.d("Conversation ${receiver.id} is muted...")
                } else {
                    Timber.d("Conversation ${receiver.id} is not muted...")
                }
                val fragment = argument as ConversationListFragment
                // Same logging-then-launch pattern as case 6, scoped to the conversation list
                // fragment's lifecycle.
                fragment.lifecycleScope.launch { ConversationListCoroutine(fragment, receiver) }
            }
            8 -> {
                val fragment = receiver as ConversationMemberFragment
                with(fragment) {
                    // Copies the search term into the member list, then calls toggleGone(true) on
                    // the avatar bar model.
                    chatStartMembers.searchTerm = (argument as SearchBarModel).searchTerm
                    (avatarBarComponent.model as AvatarBarModel).toggleGone(true)
                }
            }
            9 -> {
                val receiver = receiver as LegacyBaseConversationDetailFragment
                with(receiver.adapter) {
                    // The whole data set is refreshed before scrolling, so the layout manager
                    // positions against the new data. The offset is read from the IntRef when this
                    // runs, so changes made to it after construction are used.
                    notifyDataSetChanged()
                    receiver.layoutManager.scrollToPositionWithOffset(firstDataItemIndex, (argument as Ref.IntRef).element)
                }
            }
            10 -> {
                val fragment = (receiver as BaseSpaceFeedFragment)
                // Re-themes the title from the primary space context and colours the header from
                // that context's theme. The feed model is also marked dirty, and the follow-up
                // action runs last.
                fragment.titleComponent.model.setThemeContext(receiver.primarySpaceContext).markDirty()
                fragment.headerComponent.model
                    .setColorFromThemeHeader(fragment.primarySpaceContext.theme)
                    .markDirty()

                fragment.feedComponent.model.markDirty()

                (argument as MNAction).run()
            }
            11 -> {
                val receiver = receiver as MemberFeedFragment
                with(receiver) {
                    (feedComponent.model as FeedModel)
                        .setEmptyStateComponent(onCreateEmptyFeedComponent())
                    // The empty-state component and its alignment are both set before
                    // refreshEmptyState, so that refresh uses the new settings.
                    feedComponent.model.setEmptyStateAlignment(emptySpaceAlignment)
                    feedComponent.refreshEmptyState()
                }

                (argument as MNAction).run()
            }
            12 -> {
                val receiver = receiver as PostDetailFragment
                receiver.refreshDetail()

                // Same nullable cast as case 2: the follow-up runs after refreshDetail, and a null
                // argument passes the cast.
                MNCallback.safeInvoke(argument as MNAction?)
            }
            13 -> {
                val receiver = receiver as PostDetailFragment
                receiver.handleComment(argument as Comment)
            }
            14 -> {
                with((receiver as CommentPagerComponent).model as CommentPagerModel) {
                    // Marks the pager model idle first, then redraws the entire post-detail
                    // adapter.
                    markIdle()

                    (argument as PostDetailAdapter).notifyDataSetChanged()
                }
            }
            15 -> {
                val adapter = receiver as PostDetailAdapter
                val model = (argument as CommentComponent).model
                // Gives the comment component's model the adapter fragment's touch handler for its
                // action bar, then marks the model dirty.
                model.setOnActionBarClickHandler(adapter.fragment.touchHandler)
                model.markDirty()
            }
            16 -> {
                val model = receiver as ComposerComponentModel
                with(model) {
                    // Shows the toast only when the draft already has an uploaded video asset;
                    // markDirty runs in both cases.
                    if (draftPost.hasUploadedVideoAsset)
                        ToastUtil.showDefault((argument as PostFragment).resolveString(R.string.uploading_video_asset_text))
                    markDirty()
                }
            }

            17 -> {
                // The term is read outside the scope functions. Inside apply, a local variable
                // takes precedence over the loader's member of the same name, so the right side of
                // the assignment is this value. The loader is cleared before it gets the new term,
                // and then the results adapter is fully refreshed.
                val searchTerm = (argument as SearchBarModel).searchTerm
                with(receiver as SearchLocationFragment) {
                    locationLoader.value.apply {
                        clear()
                        this.searchTerm = searchTerm
                    }

                    (resultsAdapter.value as ComponentAdapter).notifyDataSetChanged()
                }
            }
            18 -> {
                BaseContainerDialog.dismissThenRun(receiver as BaseContainerDialog, argument as MNAction)
            }
            19 -> {
                with(receiver as MBDialog) {
                    // Pops the dialog's stack back to the parent tag of the given fragment.
                    popToFragment((argument as MBFragment).parentTag)
                }
            }
            20 -> {
                with(receiver as MBFragment) {
                    onUpdateFragmentView(argument as Intent)
                }
            }
            21 -> {
                with(receiver as ComposerComponentModel) {
                    // Reports 100 to the composer's progress consumer before running the follow-up
                    // action.
                    progressConsumer.accept(100)
                    (argument as MNAction).run()
                }
            }
            22 -> {
                // Wraps the command error as an endpoint-error deep-link result. The consumer cast
                // is nullable, so a null receiver passes it.
                val deepLinkResult = DeepLinkResult.endpointError(argument as CommandError)
                MNCallback.safeInvoke(receiver as MNConsumer<Any>?, deepLinkResult)
            }
            23 -> {
                // Because of generic type erasure, the cast checks only that the receiver is a
                // Function1. The parameter type is not checked at this point.
                with(receiver as Function1<DeepLinkResult, Unit>) { invoke(argument as DeepLinkResult) }
            }
            24 -> {
                // As in case 23, the cast to MNConsumer cannot check its type parameter, so only
                // the argument cast to CommandError is verified here.
                with((receiver as ReadyToGoDialog).errorCallback) {
                    (this as MNConsumer<CommandError>).accept(argument as CommandError)
                }
            }
            25 -> {
                // Mirrors case 24 for the success path, with ChimeMeetingData as the argument.
                with((receiver as ReadyToGoDialog).successCallback) {
                    (this as MNConsumer<ChimeMeetingData>).accept(argument as ChimeMeetingData)
                }
            }
            26 -> {
                (receiver as InviteSpeakerFragment).attendees.searchTerm = (argument as SearchBarModel).searchTerm
            }
            27 -> {
                with(receiver as ButtonGutterModel) {
                    // Sets the gutter button idle and navigates back, then shows a plural success
                    // toast. Its count is the number of selected attendees; for example, 3
                    // selected picks the plural form for 3.
                    markIdle()
                    FragmentNavigator.handleBackPressed()
                    ToastUtil.showSuccess(
                        MNString.fromPluralStringRes(
                            R.plurals.dialog_speaker_invite_button_gutter_success_subtitle,
                            (argument as InviteSpeakerFragment).selectedAttendees.memberList.size
                        )
                    )
                }
            }
            28 -> {
                // Does not act directly: it wraps the loading model and broadcast fragment in a
                // UiThreadAction and hands that to AppUtil.runOnUiThread.
                val dispatcher = UiThreadAction(receiver as LiveBroadcastLoadingModel, argument as LiveBroadcastFragment, 14)
                AppUtil.runOnUiThread(dispatcher)
            }
            else -> {
                with(receiver as LiveBroadcastFragment) {
                    // Runs the fragment's exit action before handing the argument string to
                    // UrlUtil.handleUrl.
                    exitAction().run()
                    UrlUtil.handleUrl(argument as String)
                }
            }
        }
    }
}
