/*
 * Routes one asynchronous result to one of many unrelated handlers, such as list-row removal,
 * bug-report attachments, sign-in and sign-up continuation, membership checks, location sharing,
 * event-indicator paging, privacy popups and live meetings, picked by the integer kind given at
 * construction. The three untyped slots target, state and callback hold whatever that branch needs
 * and are cast only inside acceptThrows, so a slot holding the wrong type fails there with
 * ClassCastException rather than at construction. Callers build an instance with the slots and
 * kind, hand it to an API as a success or error consumer, and the API later calls accept with the
 * result. Many branches pass further work on by building other kind-selected callbacks
 * (ScreenConsumer, SessionCallback, SignUpConsumer and similar). Kind 18 re-creates
 * SwitchingConsumer with kind 18 to page through results, storing the current offset in target.
 */
package app.callbacks.onboarding

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.models.OnAfterFetchHandler
import com.syrino.android.app.models.dimensions.MNDimen
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.time.TimeWizard
import com.syrino.android.app.utils.LocationTracker
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.EventInstanceData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.PasswordStrengthData
import com.syrino.android.data.json.SearchResultData
import com.syrino.android.data.json.SpaceRequestData
import com.syrino.android.data.json.UserData
import com.syrino.android.data.json.UserTokenData
import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.User
import com.syrino.android.extensions.isEqualAny
import com.syrino.android.features.carousel.adapters.DiscoveryCardAdapter
import com.syrino.android.features.carousel.data.DiscoveryEmpty
import com.syrino.android.features.chat.fragments.ConversationMemberFragment
import com.syrino.android.features.chat.fragments.LegacyBaseConversationDetailFragment
import com.syrino.android.features.content.shared.LegacyPromoCardComponent
import com.syrino.android.features.content.shared.LegacyPromoCardModel
import com.syrino.android.features.debug.bugreporter.data.BugAttachment
import com.syrino.android.features.debug.bugreporter.data.BugReport
import com.syrino.android.features.events.screens.EventsList
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.flexspaces.fragments.FlexSpaceCollectionFragment
import com.syrino.android.features.hashtags.adapters.HashtagAdapter
import com.syrino.android.features.hashtags.json.data.HashtagData
import com.syrino.android.features.indicators.api.IndicatorsRepository
import com.syrino.android.features.invite.screens.InviteFragment
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.data.ExternalUserCredentials
import com.syrino.android.features.onboarding.external.models.ExternalMembershipStatus
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalMembershipProblem
import com.syrino.android.features.onboarding.external.models.rest.response.ExternalMembershipStatusData
import com.syrino.android.features.onboarding.external.screens.ExternalNonpaidPlanBuyFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalRaiseCurtainFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalShareLocationFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalNetworkJoinSignUpFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragmentModel
import com.syrino.android.features.onboarding.models.rest.response.RequestAccessAnswerListData
import com.syrino.android.features.payments.components.BundleCardModel
import com.syrino.android.features.settings.fragments.SettingsPlanFragment
import com.syrino.android.features.settings.fragments.StrictPrivacyPopup
import com.syrino.android.models.utils.MoreMenuResult
import com.syrino.android.presenters.utils.PhoneContactsHandler
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.CheckBoxModel
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.ListCreatorContainerComponent
import com.syrino.android.ui.components.ListCreatorContainerModel
import com.syrino.android.ui.components.SelectableMemberModel
import com.syrino.android.ui.components.ViewComponentModel
import com.syrino.android.ui.components.containers.HorizontalSplitContainerComponent
import com.syrino.android.ui.components.recycler.LegacyComponentAdapter
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.fragments.BaseAboutFragment
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil
import app.callbacks.collections.SearchResultsFetchBlock
import app.chat.conversation.ContactsCallback
import app.callbacks.indicators.EventIndicatorCallback
import app.callbacks.invites.InviteContactsHandler
import app.callbacks.membership.MembershipCallback
import app.callbacks.mfa.MfaCallback
import app.callbacks.reports.AttachmentsDoneAction
import app.callbacks.reports.SwitchErrorConsumer
import app.callbacks.screens.ScreenCallback
import app.callbacks.screens.ScreenConsumer
import app.callbacks.screens.ScreenDelayedAction
import app.callbacks.screens.ScreenPairCallback
import app.callbacks.session.SessionAction
import app.callbacks.session.SessionCallback
import app.callbacks.session.SessionStepCallback
import app.callbacks.signin.SignInConsumer
import app.callbacks.signin.SignInContinuation
import app.callbacks.signup.SignUpAction
import app.callbacks.signup.SignUpConsumer
import app.callbacks.spaces.AfterFetchCallback
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.Serializable

/**
 * Consumer that dispatches to one of several behaviours selected by [kind].
 */
class SwitchingConsumer(
    val target: Any?,
    val state: Any?,
    val kind: Int,
    val callback: Any?
) : MNConsumer<Any?>, Serializable {
    /**
     * Casts the incoming value o and the slots to the types expected by the branch for kind; each
     * branch either finishes the work inline or hands off to another callback, and any kind
     * without its own branch is treated as a live meeting list.
     */
    override fun acceptThrows(o: Any?) {
        when (kind) {
            // Kind 0 removes one row from a list-creator container; removal happens only when the
            // model has no minimum size or the container still holds more rows than that minimum.
            0 -> {
                o as ViewComponentModel
                val splitModel = target as ListCreatorContainerModel
                val container = state as ListCreatorContainerComponent<*>
                // For example, with minSize 2 and three rows, removal goes ahead; with exactly two
                // rows nothing happens, so the row count never drops below the minimum.
                if (!splitModel.hasMinSize() || container.itemCount() > splitModel.minSize) {
                    val splitComponent = callback as HorizontalSplitContainerComponent
        
                    container.removeComponent(splitComponent)
                    splitComponent.leftComponent?.let {
                        splitModel.signalComponentRemoved(it)
                    }

                    // Ensure that the minSize requirement is met.
                    if(splitModel.hasMinSize() && container.itemCount() == splitModel.minSize) {
                        // Once the count has just reached the minimum (three rows down to two in
                        // the example), the right-hand component of each of the first minSize
                        // split rows is set to gone; rows that are not
                        // HorizontalSplitContainerComponent are skipped by the safe cast.
                        val rule = container.components.take(splitModel.minSize)
        
                        for (component in rule) {
                            (component as? HorizontalSplitContainerComponent)
                                ?.rightComponent
                                ?.model
                                ?.toggleGone(true)
                        }
                    }

                    // A row was just removed, so the add button is enabled again whether or not
                    // the minimum was reached.
                    container.addButton.model.markEnabled()
                }
            }
            // Kind 1 detaches a busy handler from the target component's model and then runs the
            // callback lambda; the handler is read from a Ref.ObjectRef so that the caller can
            // fill in the reference after building this consumer.
            1 -> {
                val consumer = o as Boolean
                // A null reference is reported with the same exception Kotlin raises for an
                // uninitialized lateinit property, so the model is never called with null.
                val handler = (state as Ref.ObjectRef<MNConsumer<Boolean>?>).element
                    ?: throw UninitializedPropertyAccessException("lateinit property handler has not been initialized")
                (target as BaseComponent<*, *>).model.removeOnBusyHandler(handler)
                (callback as () -> Unit)()
            }
            // Kind 2 adds one finished attachment to the bug report and decrements the shared
            // Ref.IntRef before running AttachmentsDoneAction, so the action always sees the count
            // that already excludes this attachment.
            2 -> {
                val attachment = o as BugAttachment
                (target as BugReport).attachFile(attachment)
                (state as Ref.IntRef).element--
                (callback as AttachmentsDoneAction).run()
            }
            // Kind 3 launches SearchResultsFetchBlock in the promo card component's
            // lifecycleScope, so the fetch is cancelled when that component's lifecycle is
            // destroyed; the emitted model is only cast and the search data comes from the
            // callback slot.
            3 -> {
                val featuredResult = o as LegacyPromoCardModel
                val fragment = state as FlexSpaceCollectionFragment
                val searchResult = callback as SearchResultData
                (target as LegacyPromoCardComponent).lifecycleScope.launch(
                    block = SearchResultsFetchBlock(fragment, searchResult)
                )
            }
            // Kind 4 forwards the bundle and plan stored in the slots to the bundle view holder's
            // click handler; the emitted card model itself is not passed on.
            4 -> {
                val cardModel = o as BundleCardModel
                (target as DiscoveryCardAdapter.BundleViewHolder)
                    .onButtonClickListener(state as BundleThinData, callback as PlanData)
            }
            // Kind 5 reacts to a membership check: true passes the stored AppSessionResult on to
            // the target consumer, while false runs the reroute action in callback instead.
            5 -> {
                val authenticationSuccess = o as Boolean
                if(authenticationSuccess) {
                    Timber.w("User Membership was Valid!")

                    (target as MNConsumer<AppSessionResult>).accept(state as AppSessionResult)
                } else {
                    Timber.w("Detected User Membership Problems. Rerouting...")
                    (callback as MNAction).run()
                }
            }
            // Kind 6 loads the request-access answers: the questions map is replaced first, then
            // the saved answers are restored, then the status data is stored on the membership
            // status and finally the callback action runs.
            6 -> {
                val answers = o as RequestAccessAnswerListData
                val statusData = target as ExternalMembershipStatusData
                // associateByTo keys each profile question by id in a LinkedHashMap, which keeps
                // the bundle's question order; if two questions share an id, the later one
                // replaces the earlier.
                ExternalOnboarding.requestAccess.questions = statusData.bundle.profileQuestions.associateByTo(LinkedHashMap()) { it.id }
                ExternalOnboarding.requestAccess.restoreAnswers(answers.answers)
                (state as ExternalMembershipStatus).statusData = statusData

                (callback as MNAction).run()
            }
            // Kind 7 handles an error from the invite-request lookup: only status 404 counts as
            // recoverable.
            7 -> {
                val error = o as CommandError
                
                // On 404 the membership status is marked PRIVATE_QUESTIONS_UNANSWERED and that
                // problem goes to the state consumer; any other status goes unchanged to the
                // callback error consumer.
                if (error.isStatus(404)) {
                    Timber.d("No Invite Request. Answers Required (Recoverable)!")

                    val problem = ExternalMembershipProblem.PRIVATE_QUESTIONS_UNANSWERED
                    (target as ExternalMembershipStatus).problem = problem

                    (state as MNConsumer<ExternalMembershipProblem>).accept(problem)
                } else {
                    (callback as MNConsumer<CommandError>).accept(error)
                }
            }
            // Kind 8 handles a failed bundle purchase on the non-paid plan screen, branching on
            // the HTTP status of the error.
            8 -> {
                val error = o as CommandError
                
                val model = state as ExternalNonpaidPlanBuyFragmentModel
                val fragment = target as MBFragment
                val action = callback as MNAction

                when (error.status) {
                    // Status 410 triggers a fresh fetch of the current network; success goes to
                    // ScreenConsumer kind 1 on the model, and failure goes to SwitchErrorConsumer
                    // kind 4, which also carries the original purchase error, the fragment and the
                    // action.
                    410 -> {
                        Timber.w("Selected Plan is no longer valid. Redirecting Onboarding...")

                        NetworkPresenter.getNetwork(
                            fragment,
                            Network.current().id,
                            false,
                            ScreenConsumer(model, 1),
                            SwitchErrorConsumer(4, model, error, fragment, action)
                        )
                    }
                    else -> {
                        // Every status other than 410 is logged and passed to the model's
                        // handleBuyError together with the fragment and action.
                        Timber.w("Buy Bundle Failed with Error: %s", error.message)
                        model.handleBuyError(error, fragment, action)
                    }
                }
            }
            // Kind 9 ends the initial fetch of the raise-curtain screen: success passes the stored
            // screen model to the target consumer, and failure signs the user out using the
            // subscription handler in callback.
            9 -> {
                val initialFetchSuccessful = o as Boolean

                if(initialFetchSuccessful) {
                    Timber.d("Initial Fetch Success")

                    (target as MNConsumer<ExternalRaiseCurtainFragmentModel>).accept(state as ExternalRaiseCurtainFragmentModel)
                } else {
                    Timber.e("Initial Fetch Failed. Signing Out.")

                    App.signOut(callback as SubscriptionHandler)
                }
            }
            // Kind 10 runs after the location permission prompt on the share-location screen.
            10 -> {
                val permissionGranted = o as Boolean

                (target as ExternalOnboardingFooterModel).markNextButtonIdle()

                if (!permissionGranted) {
                    Timber.d("Location Permission Denied")

                    // A denied permission only logs and stops; no location is requested and the
                    // user is not changed.
                    return
                }

                // Location is enabled and a raw location is requested before the latitude and
                // longitude are read; both reads pass true.
                LocationTracker.enableLocation(true)
                LocationTracker.requestRawLocation()
                val locationLatitude = LocationTracker.getLocationLatitude(true)
                val locationLongitude = LocationTracker.getLocationLongitude(true)
                val fragmentModel = state as ExternalShareLocationFragmentModel

                // A missing or invalid coordinate shows the location-wait error and returns
                // without touching the user, so the user can try the step again.
                if (locationLatitude == null || locationLongitude == null ||
                    !LocationTracker.areValidCoordinates(locationLatitude, locationLongitude)) {
                    DialogUtil.showError(R.string.sign_up_error_location_wait)
                    return
                }

                // The coordinates are written to the current user and committed; success goes to
                // SessionCallback kind 29 and failure to ScreenCallback kind 1, both on the
                // fragment model.
                val user = User.current()
                user.latitude = locationLatitude
                user.longitude = locationLongitude
                user.commitChanges(
                    callback as SubscriptionHandler,
                    SessionCallback(fragmentModel, 29),
                    ScreenCallback(fragmentModel, 1)
                )
            }
            // Kind 11 handles a hashtag tap; the emitted string is only cast, and the item passed
            // to onHashtagSelected is looked up in adapter.mItems at the view holder's current
            // bindingAdapterPosition.
            11 -> {
                o as String

                timber.log.Timber.d("Selected Hashtag: %s", (target as HashtagData).text)
                val adapter = state as HashtagAdapter
                // safeInvoke is used because onHashtagSelected is a nullable listener on the
                // adapter.
                MNCallback.safeInvoke(
                    adapter.onHashtagSelected,
                    adapter.mItems[(callback as HashtagAdapter.ViewHolder).bindingAdapterPosition]
                )
            }
            // Kind 12 continues sign-in after a token arrives; the token, step callback and error
            // consumer are wrapped in SignInContinuation kind 0 so the same continuation serves
            // both paths below.
            12 -> {
                val tokenData = o as UserTokenData
                val consumer = callback as MNConsumer<CommandError>
                val action = SignInContinuation(
                    0,
                    target as SubscriptionHandler,
                    tokenData,
                    state as SessionStepCallback,
                    consumer
                )

                // When the token needs MFA, verification is started with the token string and TOTP
                // setup, and the continuation runs through MfaCallback kind 11 once verification
                // finishes; otherwise it is invoked straight away.
                if (tokenData.mfaRequired) {
                    AppSession.startMfaVerification(
                        tokenData.tokenString,
                        tokenData.mfaTotpSetup,
                        MfaCallback(action, consumer, 11)
                    )
                } else {
                    action()
                }
            }
            // Kind 13 runs after network membership is restored: the current user is refreshed,
            // success goes to SessionAction kind 22 around the state action, and errors go to
            // SignInConsumer kind 3 around the callback consumer.
            13 -> {
                val userData = o as UserData
                Timber.d("User network membership restored! Refreshing user...")
                User.current().refresh(
                    target as SubscriptionHandler,
                    onSuccess = SessionAction(22, state as MNAction),
                    onError = SignInConsumer(3, callback as MNConsumer<CommandError>)
                )
            }
            // Kind 14 follows the same MFA branching as kind 12 but builds the continuation from
            // the external user credentials in callback, uses MfaCallback kind 13, and takes the
            // error consumer from state rather than from callback.
            14 -> {
                val tokenData = o as UserTokenData
                val consumer = state as MNConsumer<CommandError>
                val action = SignInContinuation(
                    target as SubscriptionHandler,
                    tokenData,
                    consumer,
                    callback as ExternalUserCredentials
                )

                if (tokenData.mfaRequired) {
                    AppSession.startMfaVerification(
                        tokenData.tokenString,
                        tokenData.mfaTotpSetup,
                        MfaCallback(action, consumer, 13)
                    )
                } else {
                    action()
                }
            }
            // Kind 15 routes the result of the network-join sign-up; on success a direct join is
            // tried first, then bundle membership, and only when neither applies does the plain
            // success action in state run.
            15 -> {
                val result = o as AppSessionResult
                
                val model = target as ExternalNetworkJoinSignUpFragmentModel
                // Whether bundles apply depends on the PRIVACY_BREAKDOWN flag: with the flag on it
                // is the network's access gating, with it off it is whether the network is paid.
                val bundlesAreEnabled = if (model.contextualNetwork.isFeatureFlagEnabled(TransitionalFeatureFlag.PRIVACY_BREAKDOWN)) {
                    model.contextualNetwork.isAccessGated
                } else {
                    model.contextualNetwork.isPaid
                }

                val failure = callback as SignUpConsumer

                if(result.isSuccess) {
                    if(ExternalOnboarding.userCredentials.isDirectJoin) {
                        timber.log.Timber.d("Direct join detected. Attempting to join the Network...")

                        // Direct join asks to join the contextual network, with SignUpConsumer
                        // kind 1 for success and kind 2 for failure on the model.
                        NetworkPresenter.joinFlexSpace(
                            FragmentNavigator.subscriptionHandler,
                            model.contextualNetwork.id,
                            SignUpConsumer(model, 1),
                            SignUpConsumer(model, 2)
                        )
                    } else if(bundlesAreEnabled) {
                        // Bundle membership is created from the credential's bundle id, plan id
                        // and invite token; success runs MembershipCallback kind 2 around the
                        // sign-up action, and failure goes to ScreenPairCallback kind 9 with the
                        // failure consumer.
                        AppSession.membershipStatus.createMembershipStatus(
                            model.handler,
                            ExternalOnboarding.userCredentials.bundle.id,
                            ExternalOnboarding.userCredentials.plan.id,
                            ExternalOnboarding.userCredentials.bundleInviteToken,
                            MembershipCallback(state as SignUpAction, 2),
                            ScreenPairCallback(model, failure, 9)
                        )
                    } else {
                        timber.log.Timber.d("Sign Up Success!")

                        (state as SignUpAction).run()
                    }
                } else {
                    Timber.w("Sign Up Failed. Routing Error...")

                    // Codes 100, 110, 2 and all other codes only log different messages; every
                    // branch hands the original error to the same failure consumer.
                    when(result.errorCode) {
                        100 -> {
                            Timber.w("External authorization failed. Bubbling error up...")
                            failure.accept(result.originalError)
                        }
                        110 -> {
                            Timber.w("Account already exists. Bubbling error up...")
                            failure.accept(result.originalError)
                        }
                        2 -> {
                            Timber.w("Unexpected result from server. Bubbling error up...")
                            failure.accept(result.originalError)
                        }
                        else -> {
                            Timber.w("Unknown App Session Error. Bubbling error up...")
                            failure.accept(result.originalError)
                        }
                    }
                }
            }
            // Kind 16 applies a password-strength result to the sign-up screen; the strength is
            // always stored on the model first.
            16 -> {
                val passwordStrength = o as PasswordStrengthData
                
                val model = target as ExternalSignUpFragmentModel
                model.passwordStrength = passwordStrength
                
                val password = model.passwordModel
                val passwordField = password.inputText.get(model.handler)
                // state holds the password text that was checked; the message is refreshed only
                // when that text still matches the field and the field has focus, so a late reply
                // for older input does not replace the message for the current text.
                if ((state as String?) == passwordField) {
                    if (password.hasFocus) {
                        model.updatePasswordMessage()
                        password.markPropertyChanged("LEFT_MESSAGE")
                    }
                }
                
                // The create-account button is enabled whenever the server does not reject the
                // password, even if the reply is for older text; markDirty asks for the button to
                // be redrawn.
                val isContinueEnabled = !passwordStrength.reject
                val continueButton = model.createAccountButtonModel
                continueButton.markEnabled(isContinueEnabled)
                continueButton.markDirty()
                
                val action = callback as MNAction?
                action?.run()
            }
            // Kind 17 finishes a space fetch: spaces that implement OnAfterFetchHandler run their
            // own after-fetch step with AfterFetchCallback wrapping the success consumer, and all
            // other spaces are cached and passed straight to the success consumer.
            17 -> {
                val space = o as Space
                val successConsumer = callback as MNConsumer<Space>
                if (space is OnAfterFetchHandler) {
                    val successCallback = AfterFetchCallback(space, successConsumer)
                    space.onAfterFetch(target as SubscriptionHandler, successCallback, state as MNConsumer<CommandError>)
                } else {
                    Spaces.cache(space)
                    successConsumer.accept(space)
                }
            }
            // Kind 18 walks pages of upcoming event instances for the current network and requests
            // indicators for the space of each event that starts soon enough; the state action
            // runs once the walk ends.
            18 -> {
                val eventInstances = o as ListData<*>
                val action = state as SessionAction
                
                if (!eventInstances.isEmpty()) {
                    for (eventData in eventInstances.items as List<EventInstanceData>) {
                        val event = Event(eventData.event)

                        val eventStartTimeInstant = event.eventStart.toInstant()
                        val eventStartTimeMillis = eventStartTimeInstant.toEpochMilli()
                        val timeWizard = TimeWizard
                        // The gap between now and the event start is compared with the indicator
                        // time-to-live converted to milliseconds, so a 30-minute setting gives a
                        // limit of 1,800,000 ms.
                        val differenceInMillis = timeWizard.epochTimeDifference(
                            1L,
                            System.currentTimeMillis(),
                            eventStartTimeMillis,
                            false
                        )

                        if (differenceInMillis < AppConfig.eventIndicatorFetchTimeToLiveMinutes.toDuration(DurationUnit.MINUTES).inWholeMilliseconds) {
                            val indicatorsRepository = IndicatorsRepository
                            val fetchedIndicators = indicatorsRepository.fetchedSpaceIds
                            // fetchedSpaceIds works as a shared record of spaces already
                            // requested, so each space's indicators are fetched at most once, even
                            // across pages and across events from the same space.
                            if (!fetchedIndicators.contains(event.spaceTag.id)) {
                                fetchedIndicators.add(event.spaceTag.id)
                                IndicatorsRepository.fetchIndicators(event.spaceTag.id, false, EventIndicatorCallback(event, 0))
                            }
                        }
                        else {
                            // The first instance whose gap is not below the limit runs the action
                            // and returns, so no further instances or pages are looked at.
                            action.run()
                            return
                        }
                    }

                    // When every instance on the page is inside the window, the next page of up to
                    // 20 upcoming instances is requested from the index of the last item, and the
                    // result is wrapped in ListData and fed to a new kind 18 consumer that keeps
                    // that offset in target.
                    val eventInstanceData = eventInstances.items.last() as EventInstanceData
                    val eventInstanceOffset = eventInstanceData.index
                    val errorConsumer = callback as SignInConsumer
                    NetworkPresenter.getSpaceEventInstances(
                        MBApplication.getMainActivity(),
                        Network.current().id,
                        "upcoming",
                        eventInstanceOffset,
                        20,
                        MNConsumer<List<EventInstanceData>> { SwitchingConsumer(eventInstanceOffset, action, 18, errorConsumer)
                            .accept(ListData<EventInstanceData>().apply { items = it }) },
                        errorConsumer
                    )
                }
                else {
                    // A null target is only possible on the first call, because every follow-up
                    // consumer gets a non-null offset; an empty first result therefore clears the
                    // event on every space's indicators by replacing each entry with a copy
                    // holding Event.EMPTY.
                    if (target == null) {
                        val indicatorsRepository = IndicatorsRepository
                        for (spaceIndicators in indicatorsRepository.indicatorsBySpace.values) {
                            indicatorsRepository.indicatorsBySpace[spaceIndicators.spaceId] = spaceIndicators.copy(
                                event = Event.EMPTY
                            )
                        }
                    }

                    action.run()
                }
            }
            // Kind 19 reads phone contacts for the invite fragment only after a successful read
            // check; results go to ScreenConsumer kind 22 on the invite handler, and a false value
            // does nothing.
            19 -> {
                val readSuccess = o as Boolean

                if (readSuccess) {
                    PhoneContactsHandler
                        .fetchContactPhoneList(
                            target as InviteFragment,
                            ScreenConsumer(callback as InviteContactsHandler, 22),
                            state as ContactsCallback
                        )
                }
            }
            // Kind 20 makes the events list fetch from its space, with state as the success
            // consumer and callback as the error consumer.
            20 -> {
                val permissionGranted = o as Boolean
                
                val list = target as EventsList
                list.fetchFromSpace(state as MNConsumer<Any?>, callback as MNConsumer<Any?>)
            }
            // Kind 21 reacts to the more-menu result for an event card and returns unless the menu
            // action is 8 or 7.
            21 -> {
                val result = o as MoreMenuResult
                if (!result.menuAction.isEqualAny(8, 7)) return

                val eventCard = target as EventCard
                val eventsList = state as EventsList

                // A recurring event refreshes the whole list, since more than one of its instances
                // may be shown, while a single event only removes its own instance data from the
                // list.
                if (eventCard.isRecurring) {
                    eventsList.refreshList(true)
                } else {
                    eventsList.removeItem(callback as EventInstanceData)
                }
            }
            // Kind 22 handles a failed resubscribe in plan settings: the button is returned to
            // idle, the bundle and plan ids are logged with the error message, and the error is
            // shown.
            22 -> {
                val error = o as CommandError
                
                val button = target as LegacyButtonModel
                val fragment = state as SettingsPlanFragment

                button.markIdle()
                Timber.d("Could not resubscribe to bundle %s with plan %s because: %s", fragment.bundle.id, (callback as PlanData).id, error.message)
                DialogUtil.showError(error)
            }
            // Kind 23 keeps the popup's submit button enabled only while the checkbox is checked;
            // updates are skipped while a submit is running so the button keeps its submitting
            // state.
            23 -> {
                val input = o as CheckBoxModel

                if (!(target as StrictPrivacyPopup).isSubmitting) {
                    ((state as ButtonComponent).model as ButtonModel).markEnabled(
                        (callback as CheckBoxComponent).model.isChecked()
                    )
                }
            }
            // Kind 24 handles a failed privacy submit: the button's enabled state is taken again
            // from the checkbox, the button is idled, isSubmitting is cleared so kind 23 updates
            // apply again, and the error is shown.
            24 -> {
                val error = o as CommandError
                
                // The local val state shadows the class property, which is why the button is read
                // through this.target on the next line.
                val state = state as CheckBoxComponent
                val buttonModel = this.target as ButtonModel
                val isChecked = state.model.isChecked()
                buttonModel.markEnabled(isChecked)
                buttonModel.markIdle()
                
                val popup = callback as StrictPrivacyPopup
                popup.isSubmitting = false

                DialogUtil.showError(error)
            }
            // Kind 25 toggles member selection only for enabled items: an unselected item is
            // selected and reported to the fragment, a selected one is deselected, using the
            // member data of the emitted model.
            25 -> {
                val data = o as SelectableMemberModel
                
                val item = target as SelectableMemberModel
                if (item.isEnabled) {
                    val fragment = state as ConversationMemberFragment
                    if (!item.isSelected) {
                        fragment.handleSelectAction(data.memberData)
                        item.isSelected = true
                    } else {
                        fragment.handleDeselectAction(data.memberData)
                        item.isSelected = false
                    }
                    (callback as LegacyComponentAdapter).notifyDataSetChanged()
                }
            }
            // Kind 26 sets the button text to the invite-others string, writes the emitted text
            // into the composer draft, marks both for redraw and then runs the callback action.
            26 -> {
                val text = o as String
                
                MNString.fromStringRes(R.string.invite_others_message).let {
                    (target as ButtonModel).apply {
                        buttonText = it
                    }.markDirty()
                }

                (state as LegacyBaseConversationDetailFragment).composer.model.let {
                    it.draft.updateContent(text)
                    it.markDirty()
                }

                (callback as MNAction).run()
            }
            // Kind 27 handles a successful space request: the button is idled, a FlexSpace is
            // flagged as having a pending invite request, and the fragment switches to its
            // pending-invite state; a null or non-flex space skips only the flag.
            27 -> {
                val response = o as SpaceRequestData
                
                val button = target as LegacyButtonModel
                button.markIdle()

                val space = state as OwnableSpace?
                (space as? FlexSpace)?.hasPendingInviteRequest = true

                val callback = callback as BaseAboutFragment<*>
                callback.showPendingInviteState()
            }
            // Kind 28 shows related spaces as a horizontal carousel when the list is not empty,
            // and hides the container in callback when it is empty.
            28 -> {
                val spaces = o as ListData<*>
                
                if (spaces.isNotEmpty()) {
                    val fragment = target as BaseAboutFragment<*>
                    val folderSpace = OwnableSpace.get(fragment.space.id)
                    // The adapter is built for the space looked up by the fragment's space id and
                    // is given the fragment, an empty-state model with the items, and card side
                    // margins before it is attached.
                    val discoveryAdapter = DiscoveryCardAdapter(folderSpace).apply {
                        updateFragment(fragment)
                        updateModels(DiscoveryEmpty(), spaces.items)
                        setSideMarginsRes(R.dimen.content_margin_card)
                    }

                    val context = fragment.viewContext
                    val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    val component = state as RecyclerComponent

                    (component.withTopMarginRes(R.dimen.component_margin_small_base) as RecyclerComponent)
                        .withBottomMarginRes(R.dimen.component_margin_small_base)

                    // Height, adapter and layout manager are set on the model before
                    // renderAndPopulate so that the first render already uses them.
                    component.model.apply {
                        height = MNDimen.fromDimensionRes(R.dimen.folder_card_discovery_height)
                        adapter = discoveryAdapter
                        this.layoutManager = layoutManager
                    }

                    component.renderAndPopulate()

                    // ScreenDelayedAction kind 1 on the component is scheduled through the
                    // fragment to run 500 ms after rendering.
                    fragment.runWithDelay(500L, ScreenDelayedAction(component, 1))
                } else {
                    ((callback as ContainerComponent).model as ContainerModel).gone()
                }
            }
            else -> {
                // Every kind without its own branch, including values above 28 or below 0, is
                // treated as a list of live meetings and passed to LiveBroadcast.handleMeetingList
                // together with the broadcast, consumer and meeting data from the slots.
                val items = o as List<*>
                
                LiveBroadcast.handleMeetingList(
                    target as LiveBroadcast,
                    state as MNConsumer<Any?>,
                    callback as ChimeMeetingData,
                    items
                )
            }
        }
    }
}
