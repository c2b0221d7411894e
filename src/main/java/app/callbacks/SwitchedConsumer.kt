/*
 * Serializable callback that puts many unrelated reactions behind one class: the case id chosen at
 * construction picks a branch, and the stored target and argument are cast to whatever that branch
 * needs. The accepted input is also cast per branch, so each construction site must pair a case id
 * with matching target, argument and input types, or acceptThrows throws a ClassCastException. The
 * branches cover onboarding sign-in and sign-out, SSO, credentials, network and space data, chat
 * conversations, notification settings, payments and menus. Any id outside 0 through 28 reaches
 * the final branch, which resumes an RSVP popup once its space has loaded.
 */
package app.callbacks

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.LiveSpaceImpl
import com.syrino.android.app.models.spaces.SegmentImpl
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.spaces.features.FlexSpaceEventImpl
import com.syrino.android.app.models.spaces.features.NetworkFeedImpl
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.BasePipActivity
import com.syrino.android.contexts.ContextResolver
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.EventInstanceData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.NotificationSettingsData
import com.syrino.android.data.json.UserData
import com.syrino.android.data.json.body.ContactBody
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.json.space.NetworkData
import com.syrino.android.data.json.space.SegmentData
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.User
import com.syrino.android.extensions.setAll
import com.syrino.android.features.chat.data.ChatMessagePayload
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.features.chat.services.ChatMessagesServiceImpl
import com.syrino.android.features.chat.services.ConversationStarterServiceImpl
import com.syrino.android.features.chat.usecases.GetConversationStarterUseCaseImpl
import com.syrino.android.features.chat.usecases.GetMessagesUseCaseImpl
import com.syrino.android.features.drawer.pages.SideEffect
import com.syrino.android.features.drawer.pages.SwitcherPageFragment
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.events.screens.EventMessageAllPopup
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.features.hashtags.adapters.HashtagAdapter
import com.syrino.android.features.indicators.api.IndicatorsRepository
import com.syrino.android.features.invite.data.AmbassadorLevel
import com.syrino.android.features.invite.screens.LevelDetailFragment
import com.syrino.android.features.invite.screens.UserLevelFragment
import com.syrino.android.features.live.data.LiveSpaceData
import com.syrino.android.features.live.logging.LivestreamDebugLog
import com.syrino.android.features.live.logging.body.ApiResponsePromotionSentBody
import com.syrino.android.features.onboarding.external.data.ExternalUserCredentials
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.ExternalPlanSelectionFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalSSOAuthFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalNetworkJoinSignUpFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragmentModel
import com.syrino.android.features.onboarding.external.screens.forgotpassword.ExternalForgotPasswordPromptFragmentModel
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.payments.data.SettingsPurchase
import com.syrino.android.features.settings.adapters.SettingsNotificationsListItemAdapter
import com.syrino.android.features.settings.adapters.SettingsPurchaseListItemAdapter
import com.syrino.android.models.utils.StringUtil
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.ExternalServiceHelper
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.MenuItemComponent
import com.syrino.android.ui.components.MenuItemModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil

import app.consumers.SwitchingBiConsumer
import app.adapters.SpaceNotificationErrorHandler
import app.dispatch6.DispatchFunction
import app.chat.conversation.ConversationMessageConsumer
import app.signout.SignOutCallback
import app.refresh.UserRefreshAction
import app.userdata.UserDataHandler
import app.mfa.MfaResultHandler
import app.signup.JoinCallback
import app.notifications.NotificationSettingUpdateHandler
import app.payments.PlanInfoCallback

import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref

import okhttp3.internal.toLongOrDefault

import timber.log.Timber

/**
 * target and argument are untyped, and their meaning changes with caseId. Because the class is
 * Serializable, serializing an instance also needs both values to be serializable.
 */
class SwitchedConsumer(
    val target: Any?,
    val argument: Any?,
    val caseId: Int,
) : MNConsumer<Any?>, Serializable {

    /**
     * Unchecked casts are allowed because several branches cast to generic consumer and function
     * types whose type arguments are erased at runtime, so a wrong element type shows up only when
     * the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(Throwable::class)
    override fun acceptThrows(input: Any?) {
        when (caseId) {
            // Case 0: target is the plan-selection model, and argument is the subscription handler
            // given to sign-out.
            0 -> {
                val model = target as ExternalPlanSelectionFragmentModel
                // A signed-in user is first signed out behind a dark loading dialog. Otherwise the
                // sign-in strategy starts with no initial screen.
                if (model.isSignedIn()) {
                    LoadingDialog.showDark()
                    Timber.d("Signing Out...")
                    App.signOut(argument as SubscriptionHandler, SignOutCallback(21))
                } else {
                    Timber.d("Branching to Sign In...")
                    model.beginStrategy(ExternalOnboardingStrategy.SIGN_IN, ExternalOnboardingScreen.NONE)
                }
            }
            // Case 1: target is the button to mark busy, and argument is the SSO auth model. The
            // network's ssoUseInternalBrowser setting decides between an internal sign-in UI and
            // an external browser.
            1 -> {
                (target as ButtonModel).markBusy()
                Timber.d("Attempting SSO Sign In...")
                val ssoUseInternalBrowser = Network.intermediate().ssoUseInternalBrowser
                val model = argument as ExternalSSOAuthFragmentModel
                if (ssoUseInternalBrowser) {
                    Timber.d("Launching Internal Sign In UI for SSO...")
                    // Success and failure both reach the same model through callbacks built with
                    // case ids 1 and 2.
                    AppSession.authorizeSso(
                        ExternalOnboarding.userCredentials,
                        MNString.fromStringRes(R.string.sign_in),
                        Network.intermediate().ssoAuthenticationUrl,
                        SwitchedSuccessCallback(model, 1),
                        SwitchedFailureCallback(model, 2)
                    )
                } else {
                    Timber.d("Launching External Sign In UI for SSO...")
                    AppUtil.launchBrowserExclusive(Network.intermediate().ssoAuthenticationUrl)
                }
            }
            // Case 2: target is the hashtag query string, argument is the adapter and input is the
            // fetched list, all passed to the adapter's static handler.
            2 -> HashtagAdapter.onHashtagsFetched(
                target as String,
                argument as HashtagAdapter,
                input as List<*>
            )
            // Case 3: the user refresh runs only after a successful network refresh. On failure
            // the result goes straight to the consumer in argument.
            3 -> {
                val result = input as AppSessionResult
                if (result.isSuccess) {
                    (target as UserRefreshAction).run()
                } else {
                    Timber.w("Failed to refresh network. Not attempting user refresh.")
                    MNCallback.safeInvoke(argument as MNConsumer<AppSessionResult>, result)
                }
            }
            // Case 4: the Google credential replaces every other stored credential kind, so email,
            // password, mobile token and external credentials are cleared before it is set. The
            // action in argument then continues the flow.
            4 -> {
                val credential = input as String
                Timber.d("Google Authorization Successful")
                val credentials = target as ExternalUserCredentials
                credentials.clearEmail()
                credentials.clearPassword()
                credentials.clearMobileUserAccessToken()
                credentials.clearExternalCredentials()
                credentials.setGoogleCredential(credential)
                MNCallback.safeInvoke(argument as MNAction)
            }
            // Case 5: the roles swap, so argument holds the credentials and target holds the
            // consumer. The failure result records whether a password or external credentials were
            // present when sign-in failed.
            5 -> {
                val error = input as CommandError
                Timber.w("Failed to retrieve a user token from the provided credentials!")
                val credentials = argument as ExternalUserCredentials
                val result = AppSessionResult.signInFailure(
                    error,
                    credentials.hasPassword(),
                    credentials.hasExternalCredentials()
                )
                MNCallback.safeInvoke(target as MNConsumer<AppSessionResult>, result)
            }
            // Case 6: the user-data handler is built first so that it can run either at once or
            // after MFA verification. argument is given to the MFA handler alongside it.
            6 -> {
                val data = input as UserData
                val onUserData = UserDataHandler(target as SwitchingBiConsumer, data, 12)
                // When MFA is required, verification starts with the new user token and TOTP setup
                // from the response instead of applying the data directly.
                if (data.isMFARequired) {
                    val newUserToken = data.newUserToken
                    val mfaTotpSetup = data.mfaTotpSetup
                    val mfaHandler = MfaResultHandler(onUserData, argument as MNConsumer<Any?>, 10)
                    AppSession.startMfaVerification(newUserToken, mfaTotpSetup, mfaHandler)
                } else {
                    onUserData.invoke()
                }
            }
            // Case 7: target is a shared reference cell. The network is stored there before the
            // continuation in argument runs, so the continuation can read it.
            7 -> {
                val data = input as NetworkData
                Timber.d("Network Fetch Successful")
                (target as Ref.ObjectRef<NetworkData?>).element = data
                (argument as () -> Unit).invoke()
            }
            // Case 8: target is a shared flag that is set before the error callback in argument
            // runs. A later call sharing the same flag then skips the callback.
            8 -> {
                val error = input as CommandError
                Timber.w("Failed to fetch the network for activation: ${error.message}")
                val handled = target as AtomicBoolean
                if (!handled.get()) {
                    handled.set(true)
                    (argument as (Throwable) -> Unit).invoke(error)
                }
            }
            // Case 9: after membership creation fails, the error toast is shown and the
            // create-account button is re-enabled and set idle so the user can retry. The join
            // callback also receives the error.
            9 -> {
                val error = input as CommandError
                Timber.d("Sign Up Failed. Error creating MembershipStatus...")
                ToastUtil.showError(error)
                val model: ExternalSignUpFragmentModel = target as ExternalNetworkJoinSignUpFragmentModel
                model.createAccountButtonModel.markEnabled(true)
                model.createAccountButtonModel.markIdle()
                (argument as JoinCallback).accept(error)
            }
            // Case 10: a debug entry tagged with the live space id is written before the error
            // goes on to the consumer in argument.
            10 -> {
                val error = input as CommandError
                LivestreamDebugLog.toLivestreamDebug(
                    (target as LiveSpaceImpl).id,
                    ApiResponsePromotionSentBody()
                )
                (argument as MNConsumer<CommandError>).accept(error)
            }
            // Cases 11 and 12 hand the space, the completion action and the fetched data to static
            // appliers.
            11 -> LiveSpaceImpl.applyLiveSpaceData(
                target as LiveSpaceImpl,
                argument as MNAction,
                input as LiveSpaceData
            )
            12 -> SegmentImpl.applySegmentData(
                target as SegmentImpl,
                argument as MNAction,
                input as SegmentData
            )
            // Case 13: the cast only checks that input is a Boolean and throws otherwise. Its
            // value is unused, and the menu item returns to idle whatever it is.
            13 -> {
                input as Boolean
                (target as MenuItemModel).markIdle()
                (argument as SwitcherPageFragment).onMenuActionComplete()
            }
            // Case 14: the loading dialog closes on both outcomes. On success the removed
            // network's menu item is dropped and the list is rendered again. Otherwise the
            // original error is shown in a dialog.
            14 -> {
                val result = input as AppSessionResult
                LoadingDialog.close()
                if (result.isSuccess) {
                    Timber.d("Network Removed. Refreshing List...")
                    val fragment = target as SwitcherPageFragment
                    fragment.menuContainer.removeChild(argument as MenuItemComponent)
                    fragment.renderAndPopulate()
                } else {
                    Timber.w("Failed to remove network: ${result.originalError.message}")
                    DialogUtil.showError(result.originalError)
                }
            }
            // Case 15: only the first event instance becomes the upcoming event of the space's
            // parent. An empty list leaves the indicator unchanged, and the action in target runs
            // either way.
            15 -> {
                val data = input as ListData<EventInstanceData>
                val items = data.items
                val instance = items.firstOrNull()
                if (instance != null) {
                    IndicatorsRepository.updateUpcomingEvent(
                        (argument as FlexSpaceEventImpl).parentId,
                        Event(instance.event)
                    )
                }
                (target as MNAction).run()
            }
            // Case 16: the failure is logged with the parent space id and then forwarded to the
            // consumer in argument.
            16 -> {
                val error = input as CommandError
                Timber.w("Failed to fetch upcoming Event for Space ${(target as FlexSpaceEventImpl).parentId}")
                (argument as MNConsumer<CommandError>).accept(error)
            }
            // Case 17: the ids of the first cards, up to the configured cap, replace the stored
            // top feed ids before the full list is passed on. For example, a cap of 3 with five
            // cards stores three ids, and a cap of 0 stores none. A negative cap makes take throw.
            17 -> {
                val list = input as List<FeedCard>
                val remoteTopFeedIds = (target as NetworkFeedImpl).remoteTopFeedIds
                val ids = list.take(AppConfig.getLastSeenFeedIdsCap()).map { it.id }
                remoteTopFeedIds.setAll(ids)
                (argument as MNConsumer<List<FeedCard>>).accept(list)
            }
            // Case 18: outside picture-in-picture mode the activity is finished. In both modes the
            // action in argument is queued on the navigator's pending actions instead of running
            // here.
            18 -> {
                val isInPipMode = input as Boolean
                if (!isInPipMode) {
                    (target as BasePipActivity).finish()
                }
                FragmentNavigator.pendingActions.add(argument as MNAction)
            }
            // Case 19: main content is shown only when input is true. The custom-link completion
            // callback runs regardless.
            19 -> {
                if (input as Boolean) {
                    (target as MainFragment).showMainContent()
                }
                (argument as SideEffect.ShowCustomLink).onComplete.invoke()
            }
            // Case 20: the new payload keeps the new-message flag from the payload in argument but
            // carries the message data just received.
            20 -> {
                val data = input as ChatMessageData
                val payload = ChatMessagePayload((argument as ChatMessagePayload).isNewMessage, data)
                (target as ConversationMessageConsumer).accept(payload)
            }
            // Case 21 hands the conversation in target, the consumer in argument and the received
            // data to a static applier.
            21 -> Conversation.applyConversationData(
                target as Conversation,
                argument as MNConsumer<Any?>,
                input as ConversationData
            )
            // Case 22: the new conversation gets its go-to-message data and is registered before
            // the consumer in argument receives it.
            22 -> {
                val data = input as ConversationData
                val conversation = Conversation.create(
                    data,
                    GetMessagesUseCaseImpl(ChatMessagesServiceImpl()),
                    GetConversationStarterUseCaseImpl(ConversationStarterServiceImpl())
                )
                conversation.goToMessageData = target as Conversation.GoToMessageData
                Conversations.registerConversation(conversation)
                (argument as MNConsumer<Conversation>).accept(conversation)
            }
            // Case 23: the typed email is validated, using the subscription handler as context
            // resolver. An invalid address flags the field, sets its left message and marks
            // LEFT_MESSAGE changed. A valid one hides the keyboard, stores the email in the
            // onboarding credentials and moves the strategy forward.
            23 -> {
                val model = target as ExternalForgotPasswordPromptFragmentModel
                val inputText = model.emailEditModel.inputText
                val resolver: ContextResolver = argument as SubscriptionHandler
                val validEmailAddress = StringUtil.isValidEmailAddress(inputText.get(resolver))
                val editModel = model.emailEditModel
                if (!validEmailAddress) {
                    editModel.hasError = true
                    editModel.leftMessageText = MNString.fromStringRes(R.string.email_invalid)
                    editModel.markPropertyChanged("LEFT_MESSAGE")
                } else {
                    AppUtil.hideKeyboard()
                    ExternalOnboarding.userCredentials.setEmail(editModel.inputText.get(resolver.viewContext))
                    model.strategy.goForward()
                }
            }
            // Case 24: the setting id is parsed to a Long, falling back to -1 when it is not
            // numeric; for example "42" gives 42 and "abc" gives -1. That value, with the toggle
            // state read from the row's model, goes to the update call and to both handlers.
            24 -> {
                val data = target as NotificationSettingsData
                val toLongOrDefault = data.id.toLongOrDefault(-1L)
                val toggled = (argument as SettingsNotificationsListItemAdapter.BodyAdapter.BodyViewHolder)
                    .component.model.isToggled
                NetworkPresenter.updateSpaceNotificationSetting(
                    MBApplication.getMainActivity(),
                    toLongOrDefault,
                    toggled,
                    NotificationSettingUpdateHandler(data, toggled, toLongOrDefault),
                    SpaceNotificationErrorHandler(toLongOrDefault, 3)
                )
            }
            // Case 25: the purchase row is marked busy before plan info is launched for the
            // purchase's bundle id. The callback receives the row's holder.
            25 -> {
                val holder = target as SettingsPurchaseListItemAdapter.BodyAdapter.BodyViewHolder
                holder.component.model.markBusy()
                PaymentController.launchPlanInfo(
                    (argument as SettingsPurchase).bundleId,
                    PlanInfoCallback(holder, 9)
                )
            }
            // Case 26: the string in target and the contact's phone number are passed to the SMS
            // helper.
            26 -> {
                val phone = (argument as ContactBody).phone
                ExternalServiceHelper.openSmsApp(target as String, phone)
            }
            // Case 27: level detail opens only for achieved levels, scoped to the space of the
            // user-level fragment. Levels not yet achieved do nothing.
            27 -> {
                val level = target as AmbassadorLevel
                if (level.isAchieved) {
                    LevelDetailFragment.create(level.id, (argument as UserLevelFragment).spaceId).show()
                }
            }
            // Case 28: the error is only type-checked. The greeting is marked opened, and the
            // dispatch function receives false.
            28 -> {
                input as CommandError
                (target as User).markGreetingOpened()
                (argument as DispatchFunction).invoke(false)
            }
            else -> {
                // Any other case id: the RSVP popup leaves its fetching state, keeps the loaded
                // space, then proceeds with the RSVP response passed as argument.
                val space = input as OwnableSpace
                val popup = target as EventMessageAllPopup
                popup.isFetchingSpace = false
                popup.ownableSpace = space
                popup.proceedWithResponse(argument as RsvpResponse, false)
            }
        }
    }
}
