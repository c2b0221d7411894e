/*
 * Runs one deferred action chosen by an integer variant fixed at construction, as a function
 * object whose every invoke re-runs the chosen branch. Each branch casts the stored target to the
 * type it expects, so a target that does not match its variant fails with a ClassCastException.
 * Most branches return a value built for that target, such as a view binding, a navigation button,
 * a screen argument, an analytics model or wallet session data. The rest perform a side effect and
 * return Unit, and the screening-question branch can return null.
 */
package com.syrino.android.features.feed.screens

import android.content.ActivityNotFoundException
import com.syrino.android.R
import com.syrino.android.app.analytics.AnalyticsContext
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.analytics.ViewScreenAnalyticsEventModel
import com.syrino.android.app.analytics.ViewScreenEvent
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.app.realtime.events.UserActivityEvent
import com.syrino.android.app.utils.IntercomUtil
import com.syrino.android.data.json.NotificationData
import com.syrino.android.databinding.ComponentCancelProgressBinding
import com.syrino.android.databinding.ComponentInternalOnboardingFooterBinding
import com.syrino.android.databinding.ComponentInternalOnboardingHeaderBinding
import com.syrino.android.databinding.ComponentMembershipStatusAtAGlanceBinding
import com.syrino.android.databinding.ComponentMembershipStatusStepBinding
import com.syrino.android.databinding.ComponentNetworkListItemBinding
import com.syrino.android.databinding.ComponentPollChoiceBinding
import com.syrino.android.databinding.ComposerComponentBinding
import com.syrino.android.databinding.CompositeContainerBinding
import com.syrino.android.databinding.FeedCardFaceExploreLayoutBinding
import com.syrino.android.databinding.SplashFragmentBinding
import com.syrino.android.databinding.SplashFragmentBrandedBinding
import com.syrino.android.databinding.SplashFragmentBrandedMightyBinding
import com.syrino.android.databinding.SplashFragmentMightyBinding
import com.syrino.android.features.content.composer.component.ComposerComponent
import com.syrino.android.features.content.gifs.screens.GifPickerPopup
import com.syrino.android.features.content.polls.components.PollChoiceComponent
import com.syrino.android.features.content.posts.global.components.SpaceSelectionModel
import com.syrino.android.features.content.posts.global.fragments.GlobalCreationFragment
import com.syrino.android.features.feed.cards.prompt.pelnorel.PelnoRelComponent
import com.syrino.android.features.feed.cards.prompt.profile.base.large.complete.LargeCompletePromptView
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.features.live.views.fragments.LiveBroadcastSettingsFragment
import com.syrino.android.features.live.views.fragments.LiveSpaceParticipantsFragment
import com.syrino.android.features.notifications.NotificationManager
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.selectnetwork.ExternalAddANetworkComponent
import com.syrino.android.features.onboarding.external.screens.selectnetwork.ExternalNetworkListItemComponent
import com.syrino.android.features.onboarding.external.screens.start.splash.components.ExternalSplashBrandedMightyComponent
import com.syrino.android.features.onboarding.external.screens.start.splash.components.ExternalSplashBrandedProComponent
import com.syrino.android.features.onboarding.external.screens.start.splash.components.ExternalSplashMightyComponent
import com.syrino.android.features.onboarding.external.screens.start.splash.components.ExternalSplashProComponent
import com.syrino.android.features.onboarding.external.screens.user.membershipstatus.components.ExternalMembershipStatusStepComponent
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalScreeningQuestionsFragmentModel
import com.syrino.android.features.onboarding.internal.component.CancelProgressComponent
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingFooterComponent
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingHeaderComponent
import com.syrino.android.features.onboarding.internal.component.MembershipStatusAtAGlanceComponent
import com.syrino.android.features.web3.connection.BaseWalletConnector
import com.syrino.android.features.web3.connection.walletconnect.WalletConnectConnector
import com.syrino.android.features.web3.connection.walletconnect.session.WalletConnectConfig
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.NavigationButtonComponent
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.populators.ProgressButtonViewPopulator
import kotlinx.coroutines.launch
import org.walletconnect.Session
import timber.log.Timber

/**
 * Deferred action whose work on [target] is chosen by [variant]; most variants create a view binding
 * or a lazily built value for the target.
 */
class FeedDeferredInvoker(private val target: Any, private val variant: Int) : () -> Any? {
	/**
	 * The casts differ per branch, so a caller must pair each variant with its matching target
	 * type, for example 12 with a PollChoiceComponent.
	 */
	override fun invoke(): Any? {
		return when (variant) {
			0 -> {
				val fragment = target as MemberFeedFragment
				val supportActionAndTitle = IntercomUtil.getSupportActionAndTitle(fragment)
				// The support action is read only when the button is clicked, not when it is
				// built, while the title is resolved against the fragment right away.
				val component = NavigationButtonComponent.forProfile(supportActionAndTitle.title.get(fragment)) {
					supportActionAndTitle.action!!.invoke()
				}
				(component.model as NavigationButtonModel).indicatorCount = IntercomUtil.client.unreadConversationCount
				component
			}
			// The binding branches (1–4, 6–9, 11–13, 25–28) bind to a view the component already
			// owns rather than inflating one, so the root must contain the views the generated
			// binding expects.
			1 -> CompositeContainerBinding.bind((target as BaseCompositeComponent<*, *>).rootView)
			2 -> ComposerComponentBinding.bind((target as ComposerComponent).rootView)
			// Variants 3 and 4 use the same list-item binding for two different component types.
			3 -> ComponentNetworkListItemBinding.bind((target as ExternalAddANetworkComponent).rootView)
			4 -> ComponentNetworkListItemBinding.bind((target as ExternalNetworkListItemComponent).rootView)
			5 -> {
				val command = target as NavigationCommand
				// The loading dialog is closed before the command's action runs, so whatever the
				// action opens appears with the dialog already gone.
				if (command.closeLoadingDialog) {
					LoadingDialog.close()
				}
				command.action.invoke()
				Unit
			}
			6 -> SplashFragmentBrandedMightyBinding.bind((target as ExternalSplashBrandedMightyComponent).rootView)
			7 -> SplashFragmentBrandedBinding.bind((target as ExternalSplashBrandedProComponent).rootView)
			8 -> SplashFragmentMightyBinding.bind((target as ExternalSplashMightyComponent).rootView)
			9 -> SplashFragmentBinding.bind((target as ExternalSplashProComponent).rootView)
			// The argument is looked up under its key, with a new default analytics context given
			// as the fallback.
			10 -> (target as GifPickerPopup).getArgumentSafe("analytics_context", AnalyticsContext())
			11 -> FeedCardFaceExploreLayoutBinding.bind((target as PelnoRelComponent).rootView)
			12 -> ComponentPollChoiceBinding.bind((target as PollChoiceComponent).rootView)
			13 -> ComponentMembershipStatusStepBinding.bind((target as ExternalMembershipStatusStepComponent).rootView)
			14 -> {
				// Any target other than an ActivityNotFoundException, including one that is not an
				// exception, shows the generic could-not-open message.
				ToastUtil.showError(if (target is ActivityNotFoundException) R.string.no_app_to_open_link else R.string.could_not_open_link)
				Unit
			}
			15 -> (target as LiveBroadcastSettingsFragment).getArgumentSafe("live_broadcast", LiveBroadcast.empty())
			16 -> (target as LiveSpaceParticipantsFragment).getArgumentSafe("live_broadcast", LiveBroadcast.empty())
			17 -> {
				val connector = target as BaseWalletConnector
				// The message is built from the connector's current address and nonce, stored back
				// on the connector and also returned, so each invoke overwrites the stored
				// message.
				connector.createMessage(connector.address, connector.nonce).also { connector.message = it }
			}
			18 -> {
				val data = target as NotificationData
				// The notification is marked as read before its link is handled, using the id and
				// link from the same data object.
				NotificationManager.markNotificationAsRead(data.id)
				DeepLinkManager.handleLink(data.link, true, true, true)
				Unit
			}
			19 -> {
				val event = target as UserActivityEvent
				// Dispatch is launched in the event's own scope, so invoke returns Unit before the
				// dispatch has finished.
				event.scope.launch { event.dispatch() }
				Unit
			}
			20 -> {
				// Only three strategies map to a screen event, and QUESTIONS_GATE maps to the paid
				// screening event without approval.
				val event = when ((target as ExternalScreeningQuestionsFragmentModel).strategyType) {
					ExternalOnboardingStrategy.PAID_QUESTIONS_AND_APPROVAL -> ViewScreenEvent.PAID_SCREENING_QUESTIONS_WITH_APPROVAL
					ExternalOnboardingStrategy.PRIVATE_QUESTIONS_AND_APPROVAL -> ViewScreenEvent.PRIVATE_SCREENING_QUESTIONS
					ExternalOnboardingStrategy.QUESTIONS_GATE -> ViewScreenEvent.PAID_SCREENING_QUESTIONS
					else -> null
				}
				if (event != null) {
					ViewScreenAnalyticsEventModel(event, ObjectType.MEMBER_FUNNEL)
				} else {
					// Any other strategy logs an error and makes invoke return null, so callers
					// must accept a null result.
					Timber.e("Unexpected strategy when determining ViewScreenEvent for analytics.")
					null
				}
			}
			21 -> (target as WalletConnectConnector).createProviderPrefix()
			// Returns the text that the space search field holds at the moment of the call.
			22 -> (target as SpaceSelectionModel).searchModel.textFieldState.text
			23 -> {
				val config = target as WalletConnectConfig
				// The peer metadata takes the config's url, name, description and icons in that
				// order.
				Session.PeerMeta(config.url, config.name, config.description, config.icons)
			}
			// The populator is given the root view of the nested completion-image binding inside
			// the prompt view.
			24 -> ProgressButtonViewPopulator((target as LargeCompletePromptView).binding.builderCompleteImageView.root)
			25 -> ComponentCancelProgressBinding.bind((target as CancelProgressComponent).rootView)
			26 -> ComponentInternalOnboardingFooterBinding.bind((target as InternalOnboardingFooterComponent).rootView)
			27 -> ComponentInternalOnboardingHeaderBinding.bind((target as InternalOnboardingHeaderComponent).rootView)
			28 -> ComponentMembershipStatusAtAGlanceBinding.bind((target as MembershipStatusAtAGlanceComponent).rootView)
			else -> {
				// Every variant outside 0 to 28, negatives included, ends up in this branch.
				val fragment = target as GlobalCreationFragment
				// The first call with selectingSpace false only sets it to true, and a later call
				// while it is true hands off to the navigator's back-press handling without
				// changing the flag here.
				if (fragment.viewModel.selectingSpace) {
					FragmentNavigator.handleBackPressed()
				} else {
					fragment.viewModel.selectingSpace = true
				}
				Unit
			}
		}
	}
}
