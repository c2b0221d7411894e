/*
 * Runs one app-side effect chosen by an integer action id when runThrows is called, such as
 * popping the fragment back stack, showing a toast or dialog, starting a payment or billing flow,
 * saving chat settings or starting internal onboarding. The object holds only the id, so it stays
 * Serializable and can be handed to other components as a callback. Some ids chain to others: id 2
 * gives its dialog a CallbackAction(1), and id 9 gives the billing flow a CallbackAction(11) to
 * close the loading dialog it opened.
 */
package actions

import app.callbacks2.SettingsSaveTask

import com.syrino.android.R
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.search.SearchResults
import com.syrino.android.features.settings.fragments.MigrationAuthorizationPopup
import com.syrino.android.features.settings.fragments.SettingsChatFragment
import com.syrino.android.features.welcomechecklist.views.dialogs.WelcomeChecklistCompleteDialog
import com.syrino.android.features.welcomechecklist.views.fragments.WelcomeChecklistFragment
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.RxUtil
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.dialogs.LoadingDialog

import java.io.Serializable

import kotlinx.coroutines.launch

import timber.log.Timber

// Serializable callback whose behaviour is selected by the action id.
class CallbackAction(val actionId: Int) : MNAction, Serializable {
    override fun runThrows() {
        // Each call runs exactly one branch. Ids 3, 19, 20, 22 and 25 run no code. Any id not
        // listed, such as -1 or 29, falls to the else branch, which sets
        // BaseCompositeComponent.globalFlag to true.
        when (actionId) {
            0 -> {
                SearchResults.clear()
            }

            1 -> {
                // The back press only happens while the welcome checklist fragment is showing, so
                // a late callback leaves any other screen alone.
                if (FragmentNavigator.isShowingFragment(WelcomeChecklistFragment::class.java)) {
                    FragmentNavigator.handleBackPressed()
                }
            }

            2 -> {
                // The completion dialog is skipped while a full-screen container dialog is already
                // up. It receives action 1, which pops the checklist fragment if it is still
                // shown.
                if (!FullScreenContainerDialog.isShowing()) {
                    WelcomeChecklistCompleteDialog
                        .create(CallbackAction(1))
                        .show()
                }
            }

            3 -> {
            }

            4 -> {
                Conversations.resortAndNotify()
            }

            5 -> {
                // Network.current() is read twice. Both the string label and the raw id therefore
                // come from whichever network is current at call time.
                LegacyAnalytics.sendSharedEvent(
                    "shared from invite accepted popup",
                    "create",
                    "space",
                    Network.current().id.toString(),
                    "referral link",
                    Network.current().id
                )
            }

            6 -> {
                ToastUtil.showDefault(R.string.changes_saved)
                FragmentNavigator.handleBackPressed()
            }

            7 -> {
                FragmentNavigator.handleBackPressed()
            }

            8 -> {
                PaymentController.launchPurchases(RxUtil.getEmptyAction())
            }

            9 -> {
                // Users who are past due on an Apple subscription are sent to the external manage
                // link. Everyone else gets a dark loading dialog, and the billing flow receives
                // action 11 so it can close that dialog.
                if (User.current().isPastDueSubscriptionApple()) {
                    AppUtil.launchBrowser(AppConfig.getSubscriptionAppleManageLink())
                } else {
                    LoadingDialog.showDark()
                    PaymentController.launchBillingInfo(CallbackAction(11))
                }
            }

            10 -> {
                FragmentNavigator.showFragment(MigrationAuthorizationPopup.create())
            }

            11 -> {
                LoadingDialog.close()
            }

            12 -> {
                // launch returns right away and the save runs on the application scope. The save
                // can therefore outlive the calling screen, and the log line below fires once the
                // save is started, not after it finishes.
                MBApplication.scope.launch(block = SettingsSaveTask(2, null))
                Timber.d("Successfully updated user Private Chat settings.")
            }

            13 -> {
                FragmentNavigator.handleBackPressed()
            }

            14 -> {
                FragmentNavigator.handleBackPressed()
            }

            15 -> {
                FragmentNavigator.handleBackPressed()
            }

            16 -> {
                FragmentNavigator.handleBackPressed()
            }

            17 -> {
                ToastUtil.showDefault(R.string.subscription_updated)
                FragmentNavigator.handleBackPressed()
            }

            18 -> {
                FragmentNavigator.handleBackPressed()
            }

            19 -> {
            }

            20 -> {
            }

            21 -> {
                // This puts the keyboard back on whichever view currently holds focus in the main
                // activity.
                AppUtil.showKeyboard(MBApplication.getMainActivity().currentFocus)
            }

            22 -> {
            }

            23 -> {
                SettingsChatFragment().show()
            }

            24 -> {
                FragmentNavigator.handleBackPressed()
            }

            25 -> {
            }

            26 -> {
                AppUtil.showKeyboard(MBApplication.getMainActivity().currentFocus)
            }

            27 -> {
                FragmentNavigator.handleBackPressed()
            }

            28 -> {
                // The navigator is read once into a local. beginLaunch and then beginStrategy are
                // called on that same instance, in this order.
                val navigator = InternalOnboarding.navigator
                navigator.beginLaunch()
                navigator.beginStrategy(InternalOnboardingStrategy.INTERNAL_GATES)
            }

            else -> BaseCompositeComponent.globalFlag = true
        }
    }
}
