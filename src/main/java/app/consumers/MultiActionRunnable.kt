/*
 * Runs one deferred UI or state step per integer kind. runThrows casts the stored target to the
 * type that kind expects and acts on it, so kind and target must be paired at construction or the
 * cast throws ClassCastException. Most branches update a component, model or fragment, while some
 * pass work to the UI thread, a coroutine scope or another runnable. Any kind outside 0 to 28
 * falls to the last branch, which treats the target as a location-sharing onboarding model. Being
 * Serializable, the runnable can be stored with its target.
 */
package app.consumers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNResult
import com.syrino.android.app.component.edit.EditComponent
import com.syrino.android.app.component.fancyspinner.FancySpinnerModel
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.extensions.gone
import com.syrino.android.features.detail.comments.components.CommentComponent
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.features.feed.components.polls.PollComposite
import com.syrino.android.features.feed.components.polls.PollModel
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.features.feed.navigation.PostNavigationBuilder
import com.syrino.android.features.feed.navigation.PostRefreshCallback
import com.syrino.android.features.flexspaces.fragments.FlexSpaceCollectionFragment
import com.syrino.android.features.network.presenters.network.pusher.events.NetworkPusherEventListener
import com.syrino.android.features.network.presenters.network.pusher.events.handlePusherEvent
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkListSendingFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalNonpaidPlanBuyFragment
import com.syrino.android.features.onboarding.external.screens.ExternalNonpaidPlanBuyFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalPlanSelectionFragment
import com.syrino.android.features.onboarding.external.screens.ExternalSSOAuthDialog
import com.syrino.android.features.onboarding.external.screens.ExternalSSOFinishAccountCreationFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalShareLocationFragmentModel
import com.syrino.android.features.profile.models.SupplementalDataState
import com.syrino.android.features.profile.models.YourProfileFragmentModel
import com.syrino.android.features.profile.models.preview.ProfilePreviewDialogModel
import com.syrino.android.features.profile.viewmodels.ProfileFragmentModel
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.features.quiz.screens.finishQuiz
import com.syrino.android.features.webui.WebUiNavigator
import com.syrino.android.ui.components.ImageBoxComponent
import com.syrino.android.ui.components.ImageComponent
import com.syrino.android.ui.components.LegacyEditComponent
import com.syrino.android.ui.components.TruncatableHtmlComposite
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.AnimationHelper
import com.syrino.android.ui.views.IconWithTextView

import androidx.lifecycle.lifecycleScope

import java.io.Serializable

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Runs one of several actions on [target], selected by [kind].
 */
class MultiActionRunnable(val target: Any, val kind: Int) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            0 -> {
                // The state change is signalled before onPopulateView, so the view is rebuilt
                // after the model has announced its new state.
                EventInfoComposite.Companion.run {
                    (target as EventInfoComposite)
                        .model
                        .signalStateChanged()
                    target.onPopulateView()
                }
            }
            1 -> {
                EventInfoComposite.Companion.run {
                    ((target as ViewComponent<*>).wrappedView as IconWithTextView).hideSpinner()
                }
            }
            // Kind 2 returns the poll model to idle and closes the shared LoadingDialog; the cast
            // throws if the poll's model is not a PollModel.
            2 -> {
                ((target as PollComposite<*, *, *>).pollComponent
                    .model as PollModel<*, *>)
                    .markIdle()
                LoadingDialog.close()
            }
            // Kinds 3, 5 and 11 do the same thing for three different profile model types, setting
            // supplementalDataState to Success.
            3 -> {
                (target as YourProfileFragmentModel).supplementalDataState =
                    SupplementalDataState.Success
            }
            4 -> {
                // The billing upgrade page opens only when safeInvoke, given this result target
                // and true, returns true.
                if (MNCallback.safeInvoke(target as MNResult<Boolean>, true)) {
                    WebUiNavigator.inNetwork()
                        .settingsBillingUpgrade()
                        .show()
                }
            }
            5 -> {
                (target as ProfilePreviewDialogModel).supplementalDataState =
                    SupplementalDataState.Success
            }
            6 -> {
                (target as ImageBoxComponent).binding.root.gone()
            }
            7 -> {
                (target as ImageComponent).imageLoadedListener
                    ?.accept(target)
            }
            8 -> {
                (target as LegacyEditComponent).run {
                    // Focus and the click listener, called with false, are used only while the
                    // model is enabled and its events are not suspended; otherwise kind 8 does
                    // nothing.
                    if (!model.areEventsSuspended() && model.isEnabled) {
                        requestFocus()
                        invokeClickListener(false)
                    }
                }
            }
            9 -> {
                // The bound reference captures this target now, and expandCollapse is handed to
                // AppUtil.runOnUiThread instead of being called directly.
                AppUtil.runOnUiThread(
                    (target as TruncatableHtmlComposite)::expandCollapse
                )
            }
            10 -> {
                (target as () -> Unit)()
            }
            11 -> {
                (target as ProfileFragmentModel).supplementalDataState =
                    SupplementalDataState.Success
            }
            12 -> {
                (target as PostNavigationBuilder).run {
                    // A card that is not a course item goes straight to the post. A course card
                    // whose owning space is invalid, or any course card while forceRefresh is set,
                    // first refreshes that space and passes PostRefreshCallback kinds 1 and 2 as
                    // the two handlers. Otherwise the owned post opens directly.
                    if (feedCard.isNotCourseItem) {
                        navigateToPost()
                    }
                    else if (!OwnableSpace.get(feedCard.owningSpaceId).isValid || forceRefresh) {
                        OwnableSpace.refresh(
                            FragmentNavigator.getCurrentFragment(),
                            feedCard.owningSpaceId,
                            PostRefreshCallback(this, 1),
                            PostRefreshCallback(this, 2)
                        )
                    }
                    else {
                        navigateToOwnedPost()
                    }
                }
            }
            13 -> {
                // Kind 13 removes the target card from the shared Feed.
                Feed.removeCard(target as FeedCard)
            }
            14 -> {
                (target as FlexSpaceCollectionFragment)
                    .recyclerComponent
                    .toggleRecyclerRefreshing(false)
            }
            15 -> {
                (target as NetworkPusherEventListener).scope
                    .launch {
                        target.handlePusherEvent()
                    }
            }
            16 -> {
                QuizFragment.Companion.run {
                    (target as NavigationActionRunner).run()
                }
            }
            17 -> {
                // Kind 17 runs another MultiActionRunnable, which lets one kind chain into a
                // different kind on a different target.
                QuizFragment.Companion.run {
                    (target as MultiActionRunnable).run()
                }
            }
            18 -> {
                QuizFragment.Companion.run {
                    target as QuizFragment
                    target.run {
                        Timber.d("Quiz Finished!")
                        // The quiz is marked busy before finishQuiz launches in the fragment's
                        // lifecycleScope, so that coroutine is cancelled if the fragment's
                        // lifecycle is destroyed.
                        quizComponent.model.markBusy()
                        lifecycleScope.launch {
                            finishQuiz()
                        }
                    }
                }
            }
            19 -> {
                (target as EditComponent).run {
                    // Unlike kind 8, kind 19 guards only the focus request: signalClick runs even
                    // when events are suspended or the model is disabled.
                    if (!model.areEventsSuspended() && model.isEnabled) {
                        onFocusRequested()
                    }
                    model.signalClick()
                }
            }
            20 -> {
                (target as CommentComponent).run {
                    // Only parent comments fade their left bar and drop the highlight; any other
                    // comment is left unchanged.
                    if (model.comment.isParent) {
                        AnimationHelper.fadeOut(binding.leftBar)
                        model.toggleHighlight(false)
                    }
                }
            }
            21 -> {
                (target as SearchBarComponent).run {
                    // ignoreNextChange is a one-shot flag: a run that finds it set only clears it,
                    // and the next run clears the search.
                    if (ignoreNextChange) {
                        ignoreNextChange = false
                    }
                    else {
                        clearSearch()
                    }
                }
            }
            // Kinds 22 and 25 both start the MEMBERSHIP_STATUS strategy, on two different
            // onboarding model types.
            22 -> {
                (target as BaseExternalOnboardingComponentFragmentModel)
                    .beginStrategy(ExternalOnboardingStrategy.MEMBERSHIP_STATUS)
            }
            23 -> {
                (target as ExternalNetworkListSendingFragmentModel).sendingState.value =
                    true
            }
            24 -> {
                ((target as ExternalNonpaidPlanBuyFragment)
                    .spinnerComponent
                    .model as FancySpinnerModel)
                    .transition()
            }
            25 -> {
                (target as ExternalNonpaidPlanBuyFragmentModel)
                    .beginStrategy(ExternalOnboardingStrategy.MEMBERSHIP_STATUS)
            }
            26 -> {
                (target as ExternalPlanSelectionFragment)
                    .toggleBodyTouchIntercept(true)
            }
            27 -> {
                (target as ExternalSSOAuthDialog).finishAuth()
            }
            28 -> {
                (target as ExternalSSOFinishAccountCreationFragmentModel).run {
                    // The busy state is cleared before the strategy moves forward.
                    busyState.markBusy(false)
                    strategy.goForward()
                }
            }
            else -> {
                // Any kind not listed above lands here, including negative values, and a target of
                // another type throws ClassCastException.
                Timber.d("Updated User Location. Continuing Onboarding.")
                (target as ExternalShareLocationFragmentModel).goForward()
            }
        }
    }
}
