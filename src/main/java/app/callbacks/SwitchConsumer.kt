/*
 * Dispatches one callback entry point to one of thirty behaviours chosen by the integer caseId
 * fixed at construction, so a single Serializable class can act as many distinct consumers across
 * onboarding, chat, search, hashtag, invite, event and settings screens. Each call to acceptThrows
 * casts target and, where it is used, the incoming value to the types its case expects, then
 * drives that screen's model, fragment or dialog. Cases 0 through 28 are matched explicitly, and
 * every other caseId, negative ones included, falls to the migration-popup branch. Nothing checks
 * that caseId and target belong together until a cast runs.
 */
package app.callbacks

import androidx.lifecycle.lifecycleScope

import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.fancyspinner.FancySpinnerModel
import com.syrino.android.app.component.viewpager.ViewPagerTabLayoutDriver
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import com.syrino.android.app.navigation.bottom.containers.PlaceholderLifecycleListener
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.constants.ErrorCode
import com.syrino.android.data.json.body.ContactBody
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.data.models.User
import com.syrino.android.extensions.removeAllSpaces
import com.syrino.android.features.chat.component.ConversationsListEmptyModel
import com.syrino.android.features.chat.component.detail.message.ChatThumbnailComponent
import com.syrino.android.features.chat.fragments.PairConversationDetailFragment
import com.syrino.android.features.events.screens.EventDeletePopup
import com.syrino.android.features.events.screens.EventMessageAllPopup
import com.syrino.android.features.events.screens.RsvpMembersFragment
import com.syrino.android.features.hashtags.adapters.HashtagAdapter
import com.syrino.android.features.hashtags.fragments.HashtabFragment
import com.syrino.android.features.invite.screens.ContactComparator
import com.syrino.android.features.invite.screens.WelcomeFragment
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.ExternalNonpaidPlanBuyFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalRaiseCurtainFragment
import com.syrino.android.features.onboarding.external.screens.ExternalShareLocationFragment
import com.syrino.android.features.onboarding.external.screens.ExternalShareLocationFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalSignBackInFragment
import com.syrino.android.features.onboarding.external.screens.authentication.signin.ExternalSignInFragment
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragment
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.social.facebook.ExternalFacebookAuthFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.social.google.ExternalGoogleAuthFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.social.linkedin.ExternalLinkedInAuthFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.social.linkedin.ExternalLinkedInDialog
import com.syrino.android.features.onboarding.external.screens.authentication.social.linkedin.LinkedInAuthController
import com.syrino.android.features.onboarding.external.screens.forgotpassword.ExternalForgotPasswordSendingFragment
import com.syrino.android.features.search.screens.SearchFragment
import com.syrino.android.features.search.viewmodel.SearchFragmentModel
import com.syrino.android.features.settings.fragments.BaseSettingsFragment
import com.syrino.android.features.settings.fragments.MigrationAuthorizationPopup
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.dialogs.ViewImageDialog
import com.syrino.android.ui.screens.PlaceholderFragment
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.utils.sendNavigationCommand

import app.dispatch.DelayedCallback
import app.dispatch7.ContactListConsumer
import app.dispatch8.MainContainerResultLambda
import app.forgotpassword.FragmentErrorAction
import app.migration.SignOutCallback
import app.retry.RetryAction
import app.signup.ModelClickAction
import app.spaces.RunnableTask

import java.io.Serializable

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

/**
 * Consumer that runs one of several callbacks, selected by [caseId], against [target].
 */
class SwitchConsumer(val target: Any?, val caseId: Int) : MNConsumer<Any?>, Serializable {
    /**
     * The suppression covers the generic casts in cases 19 and 22, which the runtime cannot verify
     * against the element type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun acceptThrows(value: Any?) {
        // A target or value of the wrong type for the chosen case throws ClassCastException out of
        // acceptThrows; several cases ignore value entirely and act on target alone.
        when (caseId) {
            // The error is logged and shown before the footer's next button is set back to idle,
            // so the user can retry after dismissing it.
            0 -> {
                val error = value as CommandError
                Timber.e("Continue Onboarding Failed: %s", error.message)
                DialogUtil.showError(error)
                (target as ExternalOnboardingFooterModel).markNextButtonIdle()
            }

            // Ignores value and only restarts the plan-buy model on the membership-status
            // strategy.
            1 -> {
                Timber.d("Refreshed Network. Redirecting user to Membership Status...")
                (target as ExternalNonpaidPlanBuyFragmentModel).beginStrategy(ExternalOnboardingStrategy.MEMBERSHIP_STATUS)
            }

            // Starts the spinner's transition first, then schedules the follow-up callback on the
            // fragment 2000 ms later.
            2 -> {
                val fragment = target as ExternalRaiseCurtainFragment
                (fragment.spinnerComponent.model as FancySpinnerModel).transition()
                fragment.runWithDelay(2000L, DelayedCallback(fragment, 13))
            }

            // The fragment itself is passed to the permission check along with its view model.
            3 -> {
                Timber.d("Requesting Location Permission")
                val fragment = target as ExternalShareLocationFragment
                (fragment.viewModel as ExternalShareLocationFragmentModel).checkLocationPermission(fragment)
            }

            4 -> (target as ExternalSignBackInFragment).viewModel.relaunchApp()

            5 -> (target as ViewPagerTabLayoutDriver).repopulate()

            6 -> (target as ConversationsListEmptyModel).signalClick()

            // Logs the hashtag query failure and forwards the same error to the adapter so it can
            // update its own state.
            7 -> {
                val error = value as CommandError
                Timber.d("Failed to query for hashtags: ${error.message}")
                (target as HashtagAdapter).onFetchFail(error)
            }

            // value is the keyboard-open flag; when it is true the container is hidden, otherwise
            // shown. A null container component or model makes this a no-op.
            8 -> {
                val isKeyboardOpen = value as Boolean
                val containerModel = (target as ExternalSignInFragment).containerComponent?.model as ContainerModel?
                if (containerModel != null) {
                    if (isKeyboardOpen) {
                        containerModel.gone()
                    } else {
                        containerModel.show()
                    }
                }
            }

            // Same keyboard toggle as case 8, but the informer container is assumed present, so a
            // null model here throws instead of being skipped.
            9 -> {
                val isKeyboardOpen = value as Boolean
                val fragment = target as ExternalSignUpFragment
                if (isKeyboardOpen) {
                    (fragment.informerContainerComponent.model as ContainerModel).gone()
                } else {
                    (fragment.informerContainerComponent.model as ContainerModel).show()
                }
            }

            // Submits the form with a follow-up action that wraps the same model.
            10 -> {
                val model = target as ExternalSignUpFragmentModel
                model.submitForm(ModelClickAction(model, 0))
            }

            // Opens a full-image dialog from the message's thumbnail URL; value is not used.
            11 -> ViewImageDialog.createUsingUrl((target as ChatThumbnailComponent).model.message.thumbnailUrl).show()

            // value is the tapped hashtag, used as the query of a search scoped to the hashtab's
            // space id.
            12 -> {
                val hashtag = value as String
                SearchFragment.create((target as HashtabFragment).hashtabModel.space.id, hashtag).show()
            }

            13 -> (target as RunnableTask).run()

            // Clears the pending flag first, then shows the error unless it is a cancellation, and
            // leaves the screen in every case. Cases 15 and 16 repeat this order for the Google
            // and LinkedIn models.
            14 -> {
                val error = value as CommandError
                val model = target as ExternalFacebookAuthFragmentModel
                model.authorizationPending = false
                if (!error.isCode(ErrorCode.CANCELED_OPERATION)) {
                    DialogUtil.showError(error)
                }
                model.goBack()
            }

            15 -> {
                val error = value as CommandError
                val model = target as ExternalGoogleAuthFragmentModel
                model.authorizationPending = false
                if (!error.isCode(ErrorCode.CANCELED_OPERATION)) {
                    DialogUtil.showError(error)
                }
                model.goBack()
            }

            16 -> {
                val error = value as CommandError
                val model = target as ExternalLinkedInAuthFragmentModel
                model.authorizationPending = false
                if (!error.isCode(ErrorCode.CANCELED_OPERATION)) {
                    DialogUtil.showError(error)
                }
                model.goBack()
            }

            // Closes any loading dialog before passing the error to the LinkedIn dialog's handler
            // for the controller's current dialog.
            17 -> {
                val error = value as CommandError
                val controller = target as LinkedInAuthController
                LoadingDialog.close()
                Timber.w(error)
                ExternalLinkedInDialog.handleAuthError(controller.dialog, error)
            }

            // Only badges tagged exactly "sort" or "space_filter" act; any other tag is ignored,
            // and an unset handler makes the matching branch a no-op.
            18 -> {
                val badge = value as BadgeModel
                val tag = badge.tag
                val fragment = target as SearchFragment
                if (tag == "sort") {
                    fragment.viewModel.onSortClickedHandler?.invoke(badge)
                } else if (tag == "space_filter") {
                    fragment.viewModel.onSpaceFilterClickedHandler?.invoke(fragment)
                }
            }

            // target is the list of actions and value is ignored; actions are added in list order,
            // so an empty list shows a dialog with none.
            19 -> {
                val builder = SmallDialogBuilder()
                for (action in target as ArrayList<ActionWithTitle>) {
                    builder.addAction(action)
                }
                builder.show()
            }

            // Sends the suggestion-click analytics event, then places the term in the search bar
            // and marks it dirty so it is treated as changed.
            20 -> {
                val searchTerm = value as String
                LegacyAnalytics.sendEvent(
                    "hashtag_search_suggestion_click",
                    "click",
                    "search_suggestions_dropdown",
                    "search"
                )
                val model = target as SearchFragmentModel
                model.searchBarModel.setSearchTerm(searchTerm)
                model.searchBarModel.markDirty()
            }

            // Shows the error with a follow-up action bound to the forgot-password fragment.
            21 -> {
                val error = value as CommandError
                val fragment = target as ExternalForgotPasswordSendingFragment
                DialogUtil.showError(error, FragmentErrorAction(fragment, 1))
            }

            // distinctBy keeps the first contact for each key, so "555 123" and "555123" reduce to
            // one entry, whichever appears first in the list; the result is copied into a new
            // ArrayList before it is handed on.
            22 -> {
                val contactList = value as List<ContactBody>
                // Keep one contact per phone number (ignoring spaces), then sort
                val contacts = ArrayList(
                    contactList
                        .distinctBy { it.phone.removeAllSpaces() }
                        .sortedWith(ContactComparator())
                )
                (target as ContactListConsumer).accept(contacts)
            }

            // The inviter decides the path: if private chat with them is enabled, the user opens a
            // pair conversation, otherwise their profile. Each path logs its own analytics event
            // with the current network id first.
            23 -> {
                val user = User.current()
                val fragment = target as WelcomeFragment
                if (user.isPrivateChatEnabled(fragment.inviter)) {
                    LegacyAnalytics.sendEvent(
                        "clicked invitee welcome modal say hello button",
                        "click",
                        "button",
                        "clicked_invitee_welcome_say_hello",
                        Network.current().id
                    )
                    PairConversationDetailFragment.launchForMember(fragment.inviter)
                } else {
                    LegacyAnalytics.sendEvent(
                        "clicked invitee welcome modal view profile button",
                        "click",
                        "button",
                        "clicked_invitee_welcome_view_profile",
                        Network.current().id
                    )
                    val id = fragment.inviter.id
                    sendNavigationCommand(NavigateToProfile(id))
                }
            }

            // Registers a lifecycle listener on the container's direct child fragments only
            // (recursive is false). It shares a mutable flag, starting false, with the
            // placeholder, then collects the user's strict-privacy acceptance flow in the main
            // activity's lifecycle scope, so collection lasts as long as that activity's lifecycle
            // and no longer.
            24 -> {
                val placeholderFragment = value as PlaceholderFragment
                val mainActivity = MBApplication.getMainActivity()
                val lifecycleScope = mainActivity.lifecycleScope
                val handled = Ref.BooleanRef()
                val containerFragment = target as MainContainerFragment
                val listener = PlaceholderLifecycleListener(handled, placeholderFragment, containerFragment)
                containerFragment.childFragmentManager.registerFragmentLifecycleCallbacks(listener, false)
                User.current().hasAcceptedStrictPrivacyPolicy
                    .onEach(MainContainerResultLambda(containerFragment, mainActivity)::invoke)
                    .launchIn(lifecycleScope)
            }

            // After logging, retries by invoking the target action; nothing here limits how many
            // times that can repeat.
            25 -> {
                val error = value as CommandError
                Timber.e("Failed to fetch the bundle: %s", error.message)
                (target as RetryAction).invoke()
            }

            // Replaces the delete popup's flow with a message-all popup for the same card.
            26 -> {
                Timber.d("Continue Selected")
                EventMessageAllPopup.createForDelete((target as EventDeletePopup).card).show()
            }

            // Stores value as the fragment's calendar request id; a non-String value throws.
            27 -> (target as RsvpMembersFragment).calendarRequestId = value as String

            // Ignores value and forwards the click to the settings fragment's title handler.
            28 -> (target as BaseSettingsFragment<*>).onTitleTextClicked()

            else -> {
                // The button is marked busy before either request is sent, and both outcomes
                // receive it wrapped in their callbacks.
                val button = value as ButtonModel
                button.markBusy()
                val popup = target as MigrationAuthorizationPopup
                // When verification is required, a verification email is sent; otherwise the
                // imported subscriptions are finalized. Each branch pairs distinct success and
                // error callbacks.
                if (popup.isVerificationRequired) {
                    NetworkPresenter.sendImportedSubscriptionsVerificationEmail(
                        popup,
                        SignOutCallback(button, 4),
                        SignOutCallback(button, 5)
                    )
                } else {
                    NetworkPresenter.finalizeImportedSubscriptions(
                        popup,
                        onSuccess = SignOutCallback(button, 6),
                        onError = SignOutCallback(button, 7)
                    )
                }
            }
        }
    }
}
