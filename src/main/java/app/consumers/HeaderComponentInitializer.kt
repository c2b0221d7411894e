/*
 * A single serializable two-argument callback that runs one of many unrelated behaviours, chosen
 * by the integer kind it was built with. Each behaviour reads the captured target and payload
 * together with the two call arguments, and every cast is unchecked, so a caller must pair each
 * kind with the exact object types that branch expects. If the pairing is wrong, the failure
 * appears only as a ClassCastException when accept runs. Several branches pass work on by building
 * further callbacks that carry their own selector numbers, such as EventCompositeAction,
 * DispatchingConsumer, ConfirmedAction, ActionDispatcher and IndexedResultConsumer. Kinds 0
 * through 21 have explicit branches; any other value, negatives included, falls into the
 * purchase-result branch at the end.
 */
package app.consumers

import androidx.compose.runtime.MutableState
import app.adapters.NotificationSettingCallback
import app.adapters.SpaceNotificationErrorHandler
import app.boot.callbacks.ResultConsumer
import app.callbacks.handlers.ActionAfterResultConsumer
import app.consumers3.DispatchingConsumer
import app.debounce.DebounceResetAction
import app.dialogs.DialogDismissAction
import app.dispatch2.ConfirmedAction
import app.dispatch8.ActionDispatcher
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNDebouncer
import com.syrino.android.app.component.edit.EditModel
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.features.CourseImpl
import com.syrino.android.data.json.CourseContentTinyData
import com.syrino.android.features.course.data.CourseContent
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import app.promo.card.CallToActionState
import app.promo.card.ProfileItemModel
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.CourseProgressData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.NotificationSettingsData
import com.syrino.android.data.json.UserData
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.RequestAccessQuestionData
import com.syrino.android.data.json.webui.payloads.ReturnToAppCalendarData
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.NotificationSetting
import com.syrino.android.data.models.User
import com.syrino.android.extensions.isNotBlankOrNull
import com.syrino.android.features.chat.fragments.BaseConversationDetailFragment
import com.syrino.android.features.chat.fragments.LegacyBaseConversationDetailFragment
import com.syrino.android.features.content.gifs.screens.GifPickerPopup
import com.syrino.android.features.content.shared.ComposerBarModel
import com.syrino.android.features.content.shared.setButtonLoading
import com.syrino.android.features.debug.console.DebugConsole
import com.syrino.android.features.debug.console.screens.DebugConsoleFragment
import com.syrino.android.features.feed.components.events.EventComposite
import com.syrino.android.features.live.components.GlobalLiveGalleryComponent
import com.syrino.android.features.live.components.GlobalLiveGalleryModel
import com.syrino.android.features.media.IndexedResultConsumer
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkListPromptFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragmentModel
import com.syrino.android.features.onboarding.external.screens.forgotpassword.ExternalForgotPasswordPromptFragmentModel
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalScreeningQuestionsFragmentModel
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingResultStatus
import com.syrino.android.features.onboarding.internal.screens.user.questions.InternalScreeningQuestionsFragmentModel
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.payments.screens.ProductListPopup
import com.syrino.android.features.profile.components.LinkEditComponent
import com.syrino.android.features.profile.screens.LinkResolveConsumer
import com.syrino.android.features.settings.components.SettingsEditModel
import com.syrino.android.features.settings.fragments.SettingsNotificationsFragment
import com.syrino.android.features.web3.components.WalletsListComposite
import com.syrino.android.features.web3.components.WalletsListModel
import com.syrino.android.features.web3.constants.WalletProvider
import com.syrino.android.features.web3.models.json.body.CreateWalletBody
import com.syrino.android.features.web3.screens.WalletManagementFragment
import com.syrino.android.presenters.utils.JsonConverter
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.ui.views.ConsoleView
import com.syrino.android.utils.sendNavigationCommand
import okhttp3.internal.toLongOrDefault
import timber.log.Timber
import java.io.Serializable

// Shared two-argument callback; [kind] selects which behaviour runs for the captured target and payload.
class HeaderComponentInitializer(
    val target: Any?,
    val payload: Any?,
    val kind: Int,
) : MNBiConsumer<Any?, Any?>, Serializable {
    /**
     * What objA and objB mean depends on kind, and some branches ignore one or both of them. No
     * branch returns a value, and none checks a type before casting.
     */
    override fun accept(objA: Any?, objB: Any?) {
        // Because kind is a val, every call on one instance takes the same branch.
        when (kind) {
            0 -> {
                run {
                    // Kind 0 expects objB to be a JSON string. A null or empty deserialized result
                    // is skipped silently, so nothing is logged or shown in that case.
                    val data =
                        JsonConverter.deserializeInto(objB as String, ReturnToAppCalendarData::class.java)
                    if (data != null && data.isNotEmpty) {
                        Timber.Forest.d("Switching to Instance ${data.instanceIndex}")
                        // The dark loading dialog appears before fetchInstance starts, and this
                        // branch never hides it. The success callback (selector 1) and failure
                        // callback (selector 2) built on the next line both receive the same
                        // EventComposite.
                        LoadingDialog.showDark()
                        (target as Event).fetchInstance(payload as EventComposite, data.instanceIndex, EventCompositeAction(payload as EventComposite, 1), InstanceFetchFailureCallback(payload as EventComposite, 2))
                    }
                    Unit
                }
            }
            1 -> {
                // Kinds 1 and 2 use the debouncer's pending flag as a gate: any call that arrives
                // while pending is true is dropped without invoking the payload.
                val pMNDebouncer = target as MNDebouncer
                if (!pMNDebouncer.pending) {
                    // The flag is set before the payload is invoked, so a call made from inside
                    // the payload is also dropped.
                    pMNDebouncer.pending = true
                    (payload as Function2<Any?, Any?, Any?>).invoke(objA, objB)
                    // Kind 1 requests the unlock itself, and only after invoke has returned.
                    pMNDebouncer.unlockAfterDelay()
                }
                Unit
            }
            2 -> {
                val pMNDebouncer = target as MNDebouncer
                if (!pMNDebouncer.pending) {
                    // Kind 2 does not unlock on its own. It hands the payload a
                    // DebounceResetAction as a third argument, so the payload decides when pending
                    // is cleared; if that action never runs, the debouncer stays locked.
                    pMNDebouncer.pending = true
                    (payload as Function3<Any?, Any?, Any?, Any?>).invoke(objA, objB, DebounceResetAction(pMNDebouncer, 5))
                }
                Unit
            }
            3 -> {
                // Kind 3 treats objB as the console command text and ignores objA.
                val s: String = objB as String
                val fragment = target as DebugConsoleFragment
                DebugConsole.execute(fragment.viewContext, s, fragment)
                (payload as ConsoleView).writeLine()
                fragment.setLoading(loading = false)
                Unit
            }
            4 -> {
                // Kind 4 ignores both call arguments and takes the enabled state from the captured
                // EditModel's text. For example, text "  " disables Next and "a" enables it.
                val promptModel = target as ExternalNetworkListPromptFragmentModel
                val inputModel = payload as EditModel
                // footerModel is read and null-checked separately before each use; if it is null,
                // both steps are skipped.
                val pExternalOnboardingFooterModel = promptModel.footerModel
                if (pExternalOnboardingFooterModel != null) {
                    pExternalOnboardingFooterModel.setNextButtonEnabled(inputModel.inputText.isNotBlank())
                }
                val pExternalOnboardingFooterModel2 = promptModel.footerModel
                if (pExternalOnboardingFooterModel2 != null) {
                    pExternalOnboardingFooterModel2.markDirty()
                }
                Unit
            }
            5 -> {
                // Kind 5 installs a newly created user: objA is the token and objB is the user
                // data.
                val subscriptionHandler = target as SubscriptionHandler
                // The token is typed as nullable, but setToken below asserts non-null, so a null
                // token throws a NullPointerException after currentUser has already been replaced.
                val token = objA as String?
                val userData = objB as UserData
                // The order here is fixed: currentUser is assigned and marked new, then
                // clearSession runs, then setToken, and refreshNetwork runs last so that it
                // follows the new token.
                AppSession.currentUser = User.from(userData)
                AppSession.currentUser.markAsNewUser()
                Timber.Forest.d("New User: ${AppSession.currentUser.email} (${AppSession.currentUser.id})")
                val pAppSession = AppSession
                pAppSession.clearSession()
                pAppSession.setToken(token!!)
                Timber.Forest.d("Refreshing Network...")
                // The payload consumer is wrapped in a ResultConsumer with selector 2 before it is
                // handed to the refresh.
                AppSession.refreshNetwork(ResultConsumer(2, payload as MNConsumer<Any?>), subscriptionHandler)
                Unit
            }
            6 -> {
                val pEditModel = target as EditModel
                val pExternalSignUpFragmentModel = payload as ExternalSignUpFragmentModel
                // Kind 6 calls onFocusLost only when the target EditModel has no focus, but it
                // enables the submit button in either case.
                if (!pEditModel.hasFocus) {
                    pExternalSignUpFragmentModel.onFocusLost()
                }
                pExternalSignUpFragmentModel.submitButton.markEnabled(true)
                Unit
            }
            7 -> {
                // Kind 7 applies the progress first and then replaces courseContent with only the
                // CourseContentTinyData items. For example, a list of [tiny, other, tiny] yields
                // two entries. The payload action runs once both steps are done.
                val courseData = objA as CourseProgressData
                val listData = objB as ListData<*>
                val pCourseImpl = target as CourseImpl
                pCourseImpl.updateCourseProgress(courseData)
                pCourseImpl.courseContent = CourseContent(listData.items.filterIsInstance<CourseContentTinyData>())
                (payload as MNAction).run()
                Unit
            }
            8 -> {
                val promptModel = target as ExternalForgotPasswordPromptFragmentModel
                // Kind 8 accepts a null objB; null and blank text are treated the same, both
                // disabling Next.
                val s = objB as String?
                val pExternalOnboardingFooterModel = promptModel.footerModel
                if (pExternalOnboardingFooterModel != null) {
                    pExternalOnboardingFooterModel.setNextButtonEnabled(s.isNotBlankOrNull())
                }
                val pExternalOnboardingFooterModel2 = promptModel.footerModel
                if (pExternalOnboardingFooterModel2 != null) {
                    pExternalOnboardingFooterModel2.markDirty()
                }
                // The error on the payload EditModel is cleared only for null or blank text;
                // non-blank text leaves any existing error as it is.
                if (s.isNullOrBlank()) {
                    (payload as EditModel).apply {
                        hasError = false
                        leftMessageText = MNString.EMPTY
                        // The change is announced under the "LEFT_MESSAGE" key, after both fields
                        // have been set.
                        markPropertyChanged("LEFT_MESSAGE")
                    }
                }
                Unit
            }
            9 -> {
                // Kind 9 marks the captured model busy, which may differ from the objA model whose
                // dirtyText is sent. The payload bi-consumer receives that text and a
                // DispatchingConsumer (selector 4) that wraps the captured model and the objB
                // consumer.
                val pEditModel = target as SettingsEditModel
                val model = objA as SettingsEditModel
                val pMNConsumer = objB as MNConsumer<Any?>
                pEditModel.markBusy()
                MNCallback.safeInvoke(
                    payload as MNBiConsumer<Any?, Any?>,
                    model.dirtyText,
                    DispatchingConsumer(pEditModel, pMNConsumer, 4)
                )
                Unit
            }
            10 -> {
                // Kind 10 updates only the current user's local flag for the setting id with the
                // objB boolean. This branch makes no network call, and the fragment's busy state
                // is then cleared.
                User.Companion.current()
                    .setNotificationSettingFlag((target as NotificationSetting).id, objB as Boolean)
                (payload as SettingsNotificationsFragment).setBusy(busy = false)
                Unit
            }
            11 -> {
                // Kind 11 parses the id into a Long. A non-numeric id becomes -1, and that -1 is
                // still sent: "42" becomes 42, while "abc" becomes -1.
                val spaceId = (payload as NotificationSettingsData).id.toLongOrDefault(-1L)
                val enabled = objB as Boolean
                val fragment = target as SettingsNotificationsFragment
                NetworkPresenter.updateSpaceNotificationSetting(
                    MBApplication.getMainActivity(),
                    spaceId,
                    enabled,
                    NotificationSettingCallback(spaceId, enabled),
                    SpaceNotificationErrorHandler(spaceId, 4),
                )
                // setBusy(false) runs as soon as updateSpaceNotificationSetting returns, not from
                // inside the callbacks passed to it.
                fragment.setBusy(busy = false)
                Unit
            }
            12 -> {
                // Kind 12 ignores objB and passes objA, as a nullable Int, to a ConfirmedAction
                // with selector 13, which is posted to the UI thread.
                AppUtil.runOnUiThread(
                    ConfirmedAction(
                        objA as Int?,
                        target as GlobalLiveGalleryComponent,
                        13,
                        payload as GlobalLiveGalleryModel,
                    )
                )
                Unit
            }
            13 -> {
                // Kinds 13 and 14 differ only in the fragment class they cast to. The objB
                // consumer is stored before the picker opens, and any later call replaces the
                // stored consumer.
                val fragment = target as BaseConversationDetailFragment
                val composerBarModel = payload as ComposerBarModel
                val pMNConsumer = objB as MNConsumer<Any?>
                fragment.onGifSelected = pMNConsumer
                FragmentNavigator.showFragmentForResult(
                    GifPickerPopup.create(fragment.conversation
                        .draftRepositoryKey, composerBarModel.analyticsContext)
                )
                Unit
            }
            14 -> {
                val fragment = target as LegacyBaseConversationDetailFragment
                val composerBarModel = payload as ComposerBarModel
                val pMNConsumer = objB as MNConsumer<Any?>
                fragment.onGifSelected = pMNConsumer
                FragmentNavigator.showFragmentForResult(
                    GifPickerPopup.create(fragment.conversation
                        .draftRepositoryKey, composerBarModel.analyticsContext)
                )
                Unit
            }
            15 -> {
                (target as LinkResolveConsumer).accept(payload as LinkEditComponent)
                Unit
            }
            16 -> {
                // Kind 16 reads objA as the message and objB as the signature, and takes the
                // provider from the captured WalletProvider's value.
                val message = objA as String
                val signature = objB as String
                val createWalletBody = CreateWalletBody()
                createWalletBody.setMessage(message)
                createWalletBody.setSignature(signature)
                createWalletBody.setProvider((target as WalletProvider).value)
                // The finished body is posted to the UI thread inside an ActionDispatcher with
                // selector 12, together with the captured WalletsListComposite.
                AppUtil.runOnUiThread(
                    ActionDispatcher(payload as WalletsListComposite,
                        createWalletBody,
                        12)
                )
                Unit
            }
            17 -> {
                // Kind 17 records the answer in the external onboarding access request, keyed by
                // the question id, and then recomputes the submit state. Kind 19 does the same for
                // the internal onboarding flow.
                val answer = objB as String
                ExternalOnboarding.requestAccess.setAnswer((target as RequestAccessQuestionData).id,
                    answer)
                (payload as ExternalScreeningQuestionsFragmentModel).updateSubmitEnabled()
                Unit
            }
            18 -> {
                (objA as CreateWalletBody).let { createWalletBody ->
                    val pMNAction = objB as MNAction
                    NetworkPresenter.createWallet(target as WalletManagementFragment,
                        createWalletBody,
                        IndexedResultConsumer(payload as WalletsListModel,
                            pMNAction,
                            28),
                        ActionAfterResultConsumer(23, pMNAction))
                }
                Unit
            }
            19 -> {
                val answer = objB as String
                InternalOnboarding.requestAccess.answerQuestion((target as RequestAccessQuestionData).id,
                    answer)
                (payload as InternalScreeningQuestionsFragmentModel).updateSubmitEnabled()
                Unit
            }
            20 -> {
                // Kind 20 ignores objB; each of the five listed statuses makes the same call,
                // which clears the button's loading state for the captured asset.
                val pInternalOnboardingResultStatus = objA as InternalOnboardingResultStatus
                val loadingState = target as MutableState<CallToActionState>
                val asset = (payload as ProfileItemModel).asset

                when (pInternalOnboardingResultStatus) {
                    InternalOnboardingResultStatus.CANCELED,
                    InternalOnboardingResultStatus.PLAN_PURCHASED,
                    InternalOnboardingResultStatus.ERROR,
                    InternalOnboardingResultStatus.COMPLETED,
                    InternalOnboardingResultStatus.DISMISSED -> {
                        setButtonLoading(
                            loadingState,
                            asset,
                            false,
                        )
                    }
                }
            }
            21 -> {
                // In kind 21, the captured action runs first for every listed status, before any
                // purchase handling, dialog or navigation.
                val status: InternalOnboardingResultStatus = objA as InternalOnboardingResultStatus
                val pCommandError = objB as CommandError
                val pMNAction: MNAction = target as MNAction
                val bundleData = payload as BundleData
                when (status) {
                    InternalOnboardingResultStatus.COMPLETED -> {
                        pMNAction.run()
                        PaymentController.onPurchaseSuccessful(bundleData)
                        // Navigation happens only when the bundle holds exactly one product. With
                        // one product the app moves to that product's space; with zero or two or
                        // more products it stays put.
                        if (bundleData.products.size == 1) {
                            NavigateToSpace(bundleData.products.first().id).sendNavigationCommand()
                        }
                        Unit
                    }
                    InternalOnboardingResultStatus.ERROR -> {
                        pMNAction.run()
                        // A 410 status shows a product-unavailable message naming the bundle,
                        // using dismiss action 16. Any other error is logged with its message and
                        // shown as an error dialog.
                        if (pCommandError.isStatus(410)) {
                            DialogUtil.showInfo(MNString.fromStringRes(R.string.product_unavailable,
                                bundleData.name),
                                onDismissAction = DialogDismissAction(16))
                        } else {
                            Timber.Forest.w("Could not purchase the bundle: %s", pCommandError.message)
                            DialogUtil.showError(pCommandError)
                        }
                        Unit
                    }
                    InternalOnboardingResultStatus.CANCELED,
                    InternalOnboardingResultStatus.PLAN_PURCHASED,
                    InternalOnboardingResultStatus.DISMISSED -> {
                        pMNAction.run()
                    }
                }
                Unit
            }
            else -> {
                // The fallback branch handles statuses like kind 21, but it resets the captured
                // ButtonGutterModel to idle and reads the bundle from the popup. The popup's
                // bundle() is called again at each use.
                val pInternalOnboardingResultStatus3 = objA as InternalOnboardingResultStatus
                val pCommandError = objB as CommandError
                val pButtonGutterModel = target as ButtonGutterModel
                val pProductListPopup = payload as ProductListPopup

                when (pInternalOnboardingResultStatus3) {
                    InternalOnboardingResultStatus.DISMISSED,
                    InternalOnboardingResultStatus.CANCELED,
                    InternalOnboardingResultStatus.PLAN_PURCHASED -> {
                        pButtonGutterModel.markIdle()
                    }
                    InternalOnboardingResultStatus.COMPLETED -> {
                        pButtonGutterModel.markIdle()
                        PaymentController.onPurchaseSuccessful(pProductListPopup.bundle())
                        if (pProductListPopup.bundle().products.size == 1) {
                            NavigateToSpace(pProductListPopup.bundle().products.first().id).sendNavigationCommand()
                        }
                    }
                    InternalOnboardingResultStatus.ERROR -> {
                        pButtonGutterModel.markIdle()
                        if (pCommandError.isStatus(410)) {
                            // This branch uses dismiss action 23, where kind 21 uses 16; apart
                            // from that, the 410 handling matches kind 21.
                            DialogUtil.showInfo(MNString.fromStringRes(R.string.product_unavailable, pProductListPopup.bundle().name), onDismissAction = DialogDismissAction(23))
                        } else {
                            Timber.Forest.w("Could not purchase the bundle: %s", pCommandError.message)
                            DialogUtil.showError(pCommandError)
                        }
                    }
                }
                Unit
            }
        }
    }
}
