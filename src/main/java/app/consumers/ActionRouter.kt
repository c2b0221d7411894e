/*
 * Bundles a target object, a payload object and an integer id into one serializable action, so one
 * class can serve as many small callbacks. When runThrows is called, the id picks a branch of the
 * when block. That branch casts target and payload to the types it expects and then logs,
 * navigates, updates models or launches coroutines with them. Nothing is checked before the casts,
 * so whoever builds an instance must pair each id with matching objects. Several branches wrap the
 * payload in further id-driven actions such as ActionDispatcher, ActionRelay, ActionConsumer and
 * ButtonModelAction, which chains more work onto later callbacks.
 */
package app.consumers

import android.content.Context
import android.os.Bundle

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.lifecycleScope

import app.buttons.ButtonModelAction
import app.callbacks.onboarding.ViewAnimationCallback
import app.courses.CourseworkBlock
import app.debounce.DebounceResetAction
import app.handlers.ActionConsumer
import app.people.PersonHandler
import app.quiz.QuizStartBlock
import app.spaces.SpaceJoinedBlock

import com.syrino.android.R
import com.syrino.android.app.analytics.Action
import com.syrino.android.app.analytics.Analytics
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.analytics.json.body.EventLogBody
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNDebouncer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.spaces.features.BaseFeedImpl
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.models.Person
import com.syrino.android.extensions.getEstimatedVideoProgressInPercent
import com.syrino.android.extensions.withSpaceId
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.features.content.polls.models.json.body.ChoiceBodyData
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.detail.comments.components.CommentComponent
import com.syrino.android.features.detail.comments.components.CommentModel
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.events.screens.EventMessageAllPopup
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.features.feed.components.polls.PollComposite
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.flexspaces.data.pusher.UserJoinedSpaceEventData
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.flexspaces.presenters.network.pusher.events.FlexSpacePusherEventListener
import com.syrino.android.features.indicators.data.NewCourseworkEventData
import com.syrino.android.features.indicators.presenters.network.pusher.events.CoursesPusherEventListener
import com.syrino.android.features.media.progress.ProgressBarModel
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkCategoryAdapter
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkCategoryFragment
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkCategoryFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkNameFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signin.ExternalSignInFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragmentModel
import com.syrino.android.features.payments.screens.ExpiredSubscriptionPopup
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.features.quiz.viewmodel.QuizViewModel
import com.syrino.android.features.search.SearchResults
import com.syrino.android.features.search.viewmodel.SearchFragmentModel
import com.syrino.android.legacy.BroadcastUtil
import com.syrino.android.models.utils.StringUtil
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.adapters.holders.ComponentViewHolder
import com.syrino.android.ui.components.AccordionHostComponent
import com.syrino.android.ui.components.PlaceholderComponent
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.LegacyComponentAdapter
import com.syrino.android.ui.compose.components.avatar.stack.AvatarStackItem
import com.syrino.android.ui.compose.components.avatar.stack.AvatarStackModel
import com.syrino.android.ui.utils.AnimationHelper
import com.syrino.android.ui.utils.ViewHelper
import com.syrino.android.ui.views.recycler.SmoothScrollLinearLayoutManager

import java.io.Serializable

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * All state lives in these three vals and runThrows reassigns none of them, so running the same
 * instance again repeats the same branch on the same objects.
 */
class ActionRouter(
    val target: Any?,
    val payload: Any?,
    val actionId: Int,
) : MNAction, Serializable {

    /**
     * Builds the expired-subscription case: the space becomes the target, the given action becomes
     * the payload, and actionId is fixed at 21. The parameters come payload first, the reverse of
     * the primary constructor's order.
     */
    constructor(payload: MNAction, target: FlexSpace) : this(target, payload, 21)

    // Runs the action selected by actionId on the captured target and payload.
    @Suppress("UNCHECKED_CAST")
    override fun runThrows() {
        // The casts are unchecked. If the target or payload has the wrong type or is null, the
        // cast throws out of runThrows, and any steps after it in that branch are skipped.
        when (actionId) {
            0 -> {
                val composite = target as EventInfoComposite
                // The analytics record uses the event id turned into a string and the id of the
                // event's space tag. It is sent before the pass fetch starts.
                Analytics.logEvent(
                    EventLogBody(
                        "clicked event link fetch event pass",
                        Action.CLICK.action,
                        ObjectType.POST.type,
                        composite.event.id.toString(),
                        spaceId = composite.event.spaceTag.id,
                    )
                )
                val action = payload as MNAction
                // The fetch gets the composite plus two wrappers around the same payload action,
                // built with ids 1 and 0. The wrapper classes decide what each one does with that
                // action.
                composite.event.fetchEventPass(composite, ActionDispatcher(composite, action, 1), ActionRelay(0, action))
            }
            1 -> (target as PollComposite<*, *, *>).onVoteSubmitted(payload as ChoiceBodyData)
            2 -> {
                val data = target as PersonThinData
                // Uses the navigator's shared subscription handler rather than one from the
                // caller. The payload action is wrapped with id 1, and the member data is wrapped
                // with id 6.
                NetworkPresenter.unBlacklistMember(FragmentNavigator.subscriptionHandler, data.id, ActionCallback(1, payload as MNAction), ActionConsumer(data, 6))
            }
            3 -> {
                Timber.d("Send Message Selected")
                // The popup is given a one-element response list holding only the payload
                // response.
                EventMessageAllPopup.create(target as EventCard, responses = arrayListOf(payload as RsvpResponse)).show()
            }
            4 -> AppUtil.launchShareCard(target as Context, (payload as Comment).text)
            5 -> {
                // Renders the accordion before reading expandState, so the child container exists
                // before it is shown or animated.
                val component = target as AccordionHostComponent
                component.renderAndPopulate()
                val state = component.expandState
                val callback = payload as ViewAnimationCallback
                // If the state is neither 1 nor 3, for example 2, the container is shown at once
                // and the callback runs straight away. For 1 or 3 the callback goes to the expand
                // animation instead.
                if (state != 1 && state != 3) {
                    ViewHelper.showViews(component.childContainer)
                    MNCallback.safeInvoke(callback)
                } else {
                    AnimationHelper.expandView(component.childContainer, callback)
                }
            }
            6 -> {
                (target as EventCard).removeCard()
                MNCallback.safeInvoke(payload as MNAction)
            }
            7 -> (target as PersonHandler).invoke(payload as Person)
            8 -> {
                val debouncer = target as MNDebouncer
                // While the debouncer is pending, the call is dropped. Otherwise pending is set
                // and the payload receives a reset handle. Nothing in this branch clears pending,
                // so unlocking depends on that handle.
                if (!debouncer.pending) {
                    debouncer.pending = true
                    val resetAction = DebounceResetAction(debouncer, 0)
                    (payload as (DebounceResetAction) -> Unit).invoke(resetAction)
                }
            }
            9 -> {
                val debouncer = target as MNDebouncer
                // Same gate as id 8, but pending is released through unlockAfterDelay once the
                // payload returns. If the payload throws, that call is never reached and pending
                // stays set.
                if (!debouncer.pending) {
                    debouncer.pending = true
                    (payload as () -> Unit).invoke()
                    debouncer.unlockAfterDelay()
                }
            }
            // adapterPosition is read when this runs, not when the action was built, so the
            // holder's current position is reported.
            10 -> (target as ComponentAdapter).notifyItemRemoved((payload as ComponentViewHolder).adapterPosition)
            11 -> (target as LegacyComponentAdapter).notifyItemRemoved((payload as ComponentViewHolder).adapterPosition)
            12 -> {
                // After the join request toast, the space is refreshed. The button is then set
                // idle and hidden, so it is not left spinning or visible.
                ToastUtil.showDefault(R.string.join_request_sent)
                val fragment = target as FlexSpaceFragment
                fragment.refreshSpace(fragment.space)
                val model = payload as ButtonModel
                model.markIdle()
                model.gone()
            }
            13 -> {
                val fragment = target as QuizFragment
                // The quiz button is marked busy before the coroutine starts. The block runs in
                // the fragment's lifecycleScope, so it is cancelled with that lifecycle.
                fragment.quizButton.model.markBusy()
                fragment.lifecycleScope.launch(block = QuizStartBlock(fragment, payload as QuizViewModel))
            }
            14 -> {
                val listener = target as FlexSpacePusherEventListener
                // The block runs in the listener's own scope, not the caller's.
                listener.scope.launch(block = SpaceJoinedBlock(listener, payload as UserJoinedSpaceEventData))
            }
            15 -> {
                val component = payload as CommentComponent
                // Progress comes from the comment's updatedAt and predictedCompletionTime. toInt
                // drops any fraction, so an estimate of 42.9 sets the bar to 42.
                val progress = (component.model as CommentModel).comment.updatedAt
                    .getEstimatedVideoProgressInPercent((component.model as CommentModel).comment.predictedCompletionTime)
                    .toInt()
                (target as ProgressBarModel).setCurrentProgress(progress)
            }
            // The button is passed to sign-out wrapped in a ButtonModelAction with id 2.
            16 -> App.signOut(target as SubscriptionHandler, ButtonModelAction(payload as ButtonModel, 2))
            17 -> {
                val fragment = target as ExternalNetworkCategoryFragment
                // The placeholder is replaced by the recycler component first. Only then is the
                // recycler configured and rendered, so it renders inside the body.
                fragment.replaceBodyComponent(payload as PlaceholderComponent, arrayOf(fragment.recyclerComponent))
                val component = fragment.recyclerComponent
                val model = component.model
                val categories = (fragment.viewModel as ExternalNetworkCategoryFragmentModel).categories
                // The title is resolved through the fragment's view context, so it follows the
                // current locale.
                val title = MNString.fromStringRes(R.string.discover_categories).get(fragment.viewContext)
                model.setAdapter(ExternalNetworkCategoryAdapter(categories, title, ActionConsumer(fragment, 27), component.recycler))
                model.setSwipeToRefreshEnabled(false)
                model.setLayoutManager(SmoothScrollLinearLayoutManager(component.viewContext, 1, true))
                component.renderAndPopulate()
            }
            18 -> {
                (target as ExternalOnboardingFooterModel).markNextButtonIdle()
                (payload as ExternalNetworkNameFragmentModel).goForward()
            }
            19 -> {
                val model = target as ExternalSignInFragmentModel
                val inputText = model.emailField.inputText
                val handler = payload as SubscriptionHandler
                // The email is stored only when it is a valid address, so an invalid entry leaves
                // any earlier stored email in place. The keyboard is hidden and the
                // forgot-password flow starts in every case.
                if (StringUtil.isValidEmailAddress(inputText.get(handler))) {
                    ExternalOnboarding.userCredentials.email = model.emailField.inputText.get(handler)
                }
                AppUtil.hideKeyboard()
                ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.FORGOT_PASSWORD)
            }
            20 -> {
                val list = target as SnapshotStateList<AvatarStackItem>
                // Clearing and refilling the snapshot list lets observers redraw. Each item is a
                // copy with isVisible set to true, so the payload model's items are left
                // unchanged.
                list.clear()
                list.addAll((payload as AvatarStackModel).avatarItems.map { it.copy(isVisible = true) })
            }
            21 -> {
                // Order matters here: the payload action runs first, then the global loading
                // dialogs close, and only then is the expired-subscription popup shown for the
                // target space.
                Timber.d("Space and User Refresh Complete. Showing Expired Subscription...")
                MNCallback.safeInvoke(payload as MNAction)
                AppUtil.closeGlobalLoadingDialogs()
                FragmentNavigator.showFragment(ExpiredSubscriptionPopup.create(target as FlexSpace))
            }
            22 -> (target as ExternalSignUpFragmentModel).completeSignUp(payload as MNAction)
            23 -> (target as MNConsumer<LiveSpace>).accept(payload as LiveSpace)
            24 -> (target as MNConsumer<OwnableSpace>).accept(payload as OwnableSpace)
            25 -> {
                val feed = target as BaseFeedImpl<*>
                // The payload list is cast to List<Nothing> without any check on its elements.
                // After the last-seen update, a local feed-update broadcast is sent with the
                // feed's parent id as the space id.
                feed.updateRemoteLastSeen(payload as List<Nothing>)
                BroadcastUtil.sendLocalBroadcast("event:data:feed_update", Bundle().withSpaceId(feed.parentId))
            }
            26 -> {
                val listener = target as CoursesPusherEventListener
                // The coroutine runs in the courses listener's scope with the new coursework data.
                listener.scope.launch(block = CourseworkBlock(listener, payload as NewCourseworkEventData))
            }
            27 -> {
                val searchBar = target as SearchBarModel
                // A search term that is blank, such as spaces only, clears the results. Any other
                // term stores the term and the model's space id, then notifies the results list.
                val blank = searchBar.searchTerm.isBlank()
                val searchModel = payload as SearchFragmentModel
                if (!blank) {
                    Timber.d(
                        "Refreshing Search Results to reflect current search arguments: " +
                            searchBar.searchTerm + ", " + searchModel.spaceId
                    )
                    SearchResults.setSearchTermAndSpaceId(searchBar.searchTerm, searchModel.spaceId)
                    searchModel.resultsModel.notifyDataSetChanged()
                } else {
                    SearchResults.clear()
                }
                // These steps run whether the term is blank or not. Badges are rebuilt, the filter
                // state is refreshed, and both models are marked dirty so they redraw.
                searchModel.filterAndSortBadgeListModel.setBadges(searchModel.createBadges())
                searchModel.refreshFilterState()
                searchModel.filterAndSortBadgeListModel.markDirty()
                searchModel.resultsModel.markDirty()
            }
            28 -> {
                val network = target as Network
                // The fetch runs only while the checklist is empty, so running this again after it
                // has loaded does not fetch again.
                if (network.welcomeChecklist.isEmpty()) {
                    network.welcomeChecklist.triggerFetch(payload as MainFragment)
                }
            }
            else -> {
                // Any id outside 0 to 28, negative ones included, ends here. The conversation is
                // removed before the payload action runs, and the forced update comes last.
                Conversations.removeConversationById((target as Conversation).id)
                MNCallback.safeInvoke(payload as MNAction)
                Conversations.forceUpdate()
            }
        }
    }
}
