/*
 * Runs one of thirty small callback bodies from a single accept call, chosen by the integer kind
 * and applied to the two captured constructor values and the delivered object. The bodies cover
 * feed and event composites receiving loaded data, loading flags on MFA screen models, click
 * gating through a debouncer, recycler refreshes, and steps of the external onboarding flow. What
 * primary, secondary and obj must be depends entirely on kind, so whoever builds an instance must
 * pair kind with values of the matching types. A mismatch is caught only when acceptThrows runs,
 * where the unchecked casts throw ClassCastException.
 */
package app.consumers

import android.content.Intent
import androidx.compose.runtime.MutableState
import app.adapters.CameraPhotoRequest
import app.callbacks.SwitchConsumer
import app.carousel.HolderCallback
import app.completion.ResultCompleter
import app.debounce.DebounceResetAction
import app.dispatch2.TaggedAction
import app.dispatch3.ActionDispatcher
import app.feed.FeedRefreshAction
import app.flexspaces.ListDataHandler
import app.flexspaces.SignOutCallback
import app.handlers.ActionConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNDebouncer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.fancyspinner.FancySpinnerModel
import com.syrino.android.app.component.fancyspinner.FancySpinnerState
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.EventData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.OnboardingData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.LogcatEntry
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.SelectableCategory
import com.syrino.android.data.models.generic.SimpleIndexablePageableModel
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.features.carousel.adapters.DiscoveryCardAdapter
import com.syrino.android.features.feed.components.events.EventComposite
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.models.FeedInstance
import com.syrino.android.features.feed.models.PollCard
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.feed.navigation.PostNavigationBuilder
import com.syrino.android.features.feed.shared.FeedComposite
import com.syrino.android.features.flexspaces.fragments.FlexSpaceCollectionFragment
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.mfa.viewmodels.MFASetupKeyFragmentModel
import com.syrino.android.features.mfa.viewmodels.MFASetupRequiredFragmentModel
import com.syrino.android.features.mfa.viewmodels.MFATokenPromptFragmentModel
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.data.ExternalNetworkRegistration
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.ExternalOnboardingNavigator
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkListPromptFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkNameFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalNonpaidPlanBuyFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalPaymentSuccessFragmentModel
import com.syrino.android.features.payments.components.BundleCardModel
import com.syrino.android.features.profile.models.SupplementalDataState
import com.syrino.android.features.profile.models.YourProfileFragmentModel
import com.syrino.android.models.utils.StringUtil
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.presenters.utils.ExternalServiceHelper
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.ChildrenHostComponent
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.dialogs.LegacySmallDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogScope
import com.syrino.android.ui.utils.AnimationHelper
import com.syrino.android.ui.utils.DialogHelper
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.ui.views.IconWithTextView
import java.io.Serializable
import kotlinx.coroutines.CompletableDeferred
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import timber.log.Timber

// One consumer shared by many callbacks; [kind] selects which callback body runs.
@Suppress("UNCHECKED_CAST")
class SwitchingConsumer(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val kind: Int,
) : MNConsumer<Any?>, Serializable {

    /**
     * Casts and uses obj only in the branches that need it. Branches 1, 2, 11, 13, 17, 18, 21, 23,
     * 26, 27, 28 and the last one ignore obj and act only on the captured values, so for them the
     * call is just a trigger.
     */
    override fun acceptThrows(obj: Any?) {
        when (kind) {
            0 -> {
                val list = obj as List<MemberData>
                val event = secondary as Event
                // An empty member list falls back to a single avatar for the event's creator, so
                // the pageable model never has zero pages. For example, [] gives one creator
                // avatar, while [a, b] gives two avatars in list order.
                val avatarModel = if (list.isEmpty()) {
                    SimpleIndexablePageableModel(listOf(Avatar.createForPerson(event.creator)))
                } else {
                    SimpleIndexablePageableModel(list.map { Avatar.createForPerson(it) })
                }
                val eventComposite = primary as EventComposite
                eventComposite.avatarModel = avatarModel
                // The avatar model and the current instance index are both assigned before
                // onPopulateView, which is called last.
                eventComposite.currentIndex = event.currentInstance.index
                eventComposite.onPopulateView()
            }
            1 -> {
                val eventInfoComposite = primary as EventInfoComposite
                // In detail mode the tap does nothing. Otherwise the icon view shows its spinner
                // before the wrapped action runs.
                if (!eventInfoComposite.model.isDetailMode) {
                    val viewComponent = secondary as ViewComponent<*>
                    (viewComponent.wrappedView as IconWithTextView).showSpinner()
                    // wrapAction takes a MultiActionRunnable bound to the same view component, and
                    // the action it returns is run at once, on this thread.
                    eventInfoComposite.wrapAction(MultiActionRunnable(viewComponent, 1)).action.run()
                }
            }
            2 -> {
                val legacyButtonComponent = primary as LegacyButtonComponent
                // The button is marked busy before the composite's wrapped ButtonBusyAction is
                // built and run.
                legacyButtonComponent.model.markBusy()
                (secondary as EventInfoComposite).wrapAction(ButtonBusyAction(legacyButtonComponent, 0)).action.run()
            }
            3 -> {
                val commandError = obj as CommandError
                val person = secondary as Person
                val model3 = primary as YourProfileFragmentModel
                // Replaces the supplemental data state with an error that carries the failure,
                // bundled with an ActionDispatcher bound to this model and person.
                model3.supplementalDataState = SupplementalDataState.Error(commandError, ActionDispatcher(model3, person, 0))
            }
            // obj is a permission result. true opens the camera for the captured dialog and photo
            // request, and false shows the denied dialog for the CAMERA permission.
            4 -> if (obj as Boolean) {
                Timber.d("Launching camera to take picture")
                ExternalServiceHelper.openCameraToTakePhoto(primary as LegacySmallDialog, secondary as CameraPhotoRequest)
            } else {
                DialogHelper.showPermissionDeniedDialog(DevicePermissionHandler.Permission.CAMERA)
            }
            5 -> {
                val host = primary as ChildrenHostComponent
                // Every element must be a BaseComponent. Children are added in list order, and the
                // MNAction goes through safeInvoke only after the whole list has been added.
                for (child in obj as List<*>) {
                    host.addChild(child as BaseComponent<*, *>)
                }
                MNCallback.safeInvoke(secondary as MNAction)
            }
            6 -> {
                val success = obj as Boolean
                val mutableState = secondary as MutableState<Boolean>
                // The flag is reset on both outcomes, but the dialog is dismissed only on success,
                // so a failure leaves the dialog open with the flag cleared.
                mutableState.value = false
                if (success) {
                    (primary as SmallDialogScope).dialog.dismiss()
                }
            }
            7 -> {
                // The builder is the captured instance, so text from earlier calls stays and each
                // call appends more. Every entry's message is followed by a newline: two entries
                // with messages a and b add "a\nb\n".
                val builder = secondary as StringBuilder
                for (entry in obj as List<*>) {
                    builder.append((entry as LogcatEntry).message).append("\n")
                }
                val string = builder.toString()
                (primary as MNConsumer<String>).accept(string)
            }
            8 -> {
                val data = obj as EventData
                val eventCard = primary as EventCard
                // The loaded event data replaces the card's post before onFeedDataUpdated runs,
                // and the captured MNAction runs after both.
                eventCard.feedData.post = data
                eventCard.onFeedDataUpdated()
                (secondary as MNAction).run()
            }
            // Forwards the feed, the deferred and the loaded list to FeedInstance.onItemsLoaded
            // without doing anything else.
            9 -> FeedInstance.onItemsLoaded(primary as FeedInstance, secondary as CompletableDeferred<Unit>, obj as List<*>)
            // Forwards the card, the tagged action and the updated post to
            // PollCard.handlePostUpdate.
            10 -> PollCard.handlePostUpdate(primary as PollCard, secondary as TaggedAction, obj as PostData)
            // The captured function runs first, and only then is the authenticator-app button's
            // loading flag cleared.
            11 -> {
                (primary as Function0<*>).invoke()
                (secondary as MFASetupKeyFragmentModel).isAuthenticatorAppButtonLoading = false
            }
            12 -> {
                // The sign-out button's loading flag is cleared on both results, but the follow-up
                // function runs only when obj is true.
                val success = obj as Boolean
                val mfaSetupRequiredFragmentModel = primary as MFASetupRequiredFragmentModel
                mfaSetupRequiredFragmentModel.isSignOutButtonLoading = false
                if (success) {
                    (secondary as Function0<*>).invoke()
                }
            }
            // Same order as kind 11, for the continue button on the token prompt model.
            13 -> {
                (primary as Function0<*>).invoke()
                (secondary as MFATokenPromptFragmentModel).isContinueButtonLoading = false
            }
            // The selected card is stored on the builder before the captured runnable runs.
            14 -> {
                (primary as PostNavigationBuilder).selectedCard = obj as PostCard
                (secondary as MultiActionRunnable).run()
            }
            15 -> {
                val debouncer = primary as MNDebouncer
                // pending works as a gate: while it is true, repeat calls are dropped. Here the
                // gate is set and stays set, and the handler receives obj together with a
                // DebounceResetAction bound to the same debouncer.
                if (!debouncer.pending) {
                    debouncer.pending = true
                    (secondary as Function2<Any?, Any?, Any?>).invoke(obj, DebounceResetAction(debouncer, 3))
                }
            }
            16 -> {
                val debouncer = primary as MNDebouncer
                // Uses the same gate as kind 15, but the handler receives only obj.
                // unlockAfterDelay is called after the handler returns, so calls that arrive while
                // pending is still true are ignored.
                if (!debouncer.pending) {
                    debouncer.pending = true
                    (secondary as Function1<Any?, Any?>).invoke(obj)
                    debouncer.unlockAfterDelay()
                }
            }
            17 -> {
                // Turns on the refresh indicator only if it is not already on. The adapter is then
                // always forced to refresh, with a FeedRefreshAction and an ActionConsumer both
                // bound to the composite.
                val recyclerRefreshing = (primary as RecyclerComponent).isRecyclerRefreshing
                val feedComposite = secondary as FeedComposite
                if (!recyclerRefreshing) {
                    feedComposite.recycler.toggleRecyclerRefreshing(true)
                }
                feedComposite.componentAdapter.forceRefresh(FeedRefreshAction(feedComposite, 0), ActionConsumer(feedComposite, 20))
            }
            18 -> {
                val recyclerRefreshing = (primary as RecyclerComponent).isRecyclerRefreshing
                // Same flow as kind 17 for the space collection fragment. Its adapter is read from
                // the lazy holder and cast to ComponentAdapter.
                val flexSpaceCollectionFragment = secondary as FlexSpaceCollectionFragment
                if (!recyclerRefreshing) {
                    flexSpaceCollectionFragment.recycler.toggleRecyclerRefreshing(true)
                }
                (flexSpaceCollectionFragment.componentAdapterLazy.value as ComponentAdapter)
                    .forceRefresh(MultiActionRunnable(flexSpaceCollectionFragment, 14), ActionConsumer(flexSpaceCollectionFragment, 21))
            }
            // Forwards the handler, the completer and the list data to
            // ListDataHandler.handleListData.
            19 -> ListDataHandler.handleListData(primary as ListDataHandler, secondary as ResultCompleter<*>, obj as ListData<*>)
            20 -> {
                // Three steps in order: the error is shown, then handed to the completer, then the
                // fragment's adapter is told its data changed.
                val commandError2 = obj as CommandError
                DialogUtil.showError(commandError2)
                (primary as ResultCompleter<*>).accept(commandError2)
                (secondary as FlexSpaceCollectionFragment).componentAdapter.notifyDataSetChanged()
            }
            21 -> {
                val buttonModel = primary as ButtonModel
                // The button is marked busy before join starts. Both the SwitchingCallback (kind
                // 12) and the SignOutCallback receive the same button model.
                buttonModel.markBusy()
                val fragment = secondary as FlexSpaceFragment
                fragment.primarySpaceContext.join(fragment, SwitchingCallback(fragment, buttonModel, 12), SignOutCallback(buttonModel, 0))
            }
            22 -> {
                val bundle = obj as BundleData
                Timber.d("Buy Button Clicked")
                val isBundleSelected = ExternalOnboarding.userCredentials.isBundleSelected
                val plan = primary as PlanData
                val holder = secondary as DiscoveryCardAdapter.BundleViewHolder
                // A confirm dialog appears only when a bundle is already selected under a plan
                // with a different id. Cancel runs HolderCallback kind 2, and confirm runs a
                // TaggedAction carrying the holder, the bundle and the plan. In every other case,
                // including no prior selection or a matching plan id, the bundle is selected
                // directly.
                if (isBundleSelected && plan.id != ExternalOnboarding.userCredentials.plan.id) {
                    val cancelAction = ActionWithTitle(R.string.common_cancel, HolderCallback(holder, 2))
                    val actionWithTitle = ActionWithTitle(R.string.common_confirm, TaggedAction(holder, bundle, 10, plan))
                    DialogUtil.showInfo(R.string.error_premium_a_plan_is_already_selected, 0, cancelAction, actionWithTitle)
                } else {
                    holder.selectBundle(bundle, plan, HolderCallback(holder, 3))
                }
            }
            23 -> {
                val holder = primary as DiscoveryCardAdapter.BundleViewHolder
                val bundleCardModel: BundleCardModel = holder.component.model
                // Refreshes the card model from the captured bundle and marks it dirty, then calls
                // applySunkEdge with false on the holder's item view.
                bundleCardModel.populateFromBundle(secondary as BundleData)
                bundleCardModel.markDirty(true)
                AnimationHelper.applySunkEdge(holder.itemView, false)
            }
            24 -> {
                val data2 = obj as OnboardingData
                val categories = (primary as ExternalNetworkRegistration).categories
                // The shared category list is cleared before it is refilled, so repeated loads
                // replace its contents instead of appending. For example, three creator categories
                // leave exactly three entries. The MNAction runs after the rebuild.
                categories.clear()
                for (categoryData in data2.creatorCategories) {
                    categories.add(SelectableCategory(categoryData))
                }
                MNCallback.safeInvoke(secondary as MNAction)
            }
            25 -> {
                val intent = obj as Intent
                val externalOnboardingNavigator = primary as ExternalOnboardingNavigator
                // The extras are checked in order. Plan success advances the current strategy
                // without calling the consumer. Alternate user calls the consumer with true and
                // then begins the SIGN_IN strategy. Any other result, including an intent with
                // neither extra (both default to false), only calls the consumer with true.
                if (intent.getBooleanExtra("Key::choose_plan_success", false)) {
                    externalOnboardingNavigator.currentStrategy.goForward()
                } else if (intent.getBooleanExtra("Key::alternate_user", false)) {
                    (secondary as MNConsumer<Boolean>).accept(true)
                    externalOnboardingNavigator.beginStrategy(ExternalOnboardingStrategy.SIGN_IN)
                } else {
                    (secondary as MNConsumer<Boolean>).accept(true)
                }
            }
            26 -> {
                val externalNetworkListPromptFragmentModel = primary as ExternalNetworkListPromptFragmentModel
                // The email text is read through the captured SubscriptionHandler. A valid address
                // hides the keyboard, is stored in the shared credentials and advances the
                // strategy. An invalid one only triggers showInvalidEmail.
                val str = externalNetworkListPromptFragmentModel.emailField.inputText.get(secondary as SubscriptionHandler)
                if (StringUtil.isValidEmailAddress(str)) {
                    AppUtil.hideKeyboard()
                    ExternalOnboarding.userCredentials.email = str
                    externalNetworkListPromptFragmentModel.strategy.goForward()
                } else {
                    externalNetworkListPromptFragmentModel.showInvalidEmail()
                }
            }
            27 -> {
                Timber.d("Next Button Clicked")
                AppUtil.hideKeyboard()
                val externalOnboardingFooterModel = primary as ExternalOnboardingFooterModel
                // The next button is marked busy and the typed name is stored in the shared
                // registration before createNetwork starts. The SwitchingCallback (kind 18)
                // receives both models, while the SwitchConsumer receives only the footer model.
                externalOnboardingFooterModel.markNextButtonBusy()
                val networkNameModel = secondary as ExternalNetworkNameFragmentModel
                ExternalOnboarding.networkRegistration.name = networkNameModel.nameField.inputText.get(networkNameModel.handler.viewContext)
                ExternalOnboarding.createNetwork(SwitchingCallback(externalOnboardingFooterModel, networkNameModel, 18), SwitchConsumer(externalOnboardingFooterModel, 0))
            }
            // Advances only when the spinner is CHECKED. Any other state leaves the screen where
            // it is.
            28 -> if ((primary as FancySpinnerModel).state == FancySpinnerState.CHECKED) {
                (secondary as ExternalNonpaidPlanBuyFragmentModel).strategy.goForward()
            }
            else -> if ((primary as FancySpinnerModel).state == FancySpinnerState.CHECKED) {
                (secondary as ExternalPaymentSuccessFragmentModel).strategy.goForward()
            }
        }
    }
}
