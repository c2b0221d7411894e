/*
 * Handles one callback value for many screens, choosing the action by kind. Most kinds take a
 * CommandError and log it, show an error dialog or warning toast, or close the loading dialog,
 * while others take a Boolean, ButtonModel, TextModel or InviteRequestUpdateData and steer the
 * external onboarding navigator. Kinds 0 to 28 each have a branch, and any other kind treats the
 * value as a failure message for a relaunch error screen. The handler holds only kind; the state
 * it changes lives in the App, ExternalOnboarding and dialog singletons.
 */
package onboarding.callbacks

import app.consumers.NavigationActionRunner

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.user.InviteRequestUpdateData
import com.syrino.android.features.camera.screens.CameraFragment
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.notifications.screens.NotificationFragment
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.screens.ErrorFragment
import com.syrino.android.ui.utils.DialogUtil

import java.io.Serializable

import timber.log.Timber

/** Consumer whose handling of the accepted value is selected by [kind]. */
class ResultHandler(val kind: Int) : MNConsumer<Any?>, Serializable {
    /**
     * The value must have the type its kind casts to; in each branch that casts, a mismatch throws
     * ClassCastException before any side effect runs.
     */
    override fun acceptThrows(value: Any?) {
        when (kind) {
            0 -> {
                val badge = value as BadgeModel
                TitleModel.Companion
            }
            1 -> {
            }
            2 -> {
                val commandError = value as CommandError
                FlexSpaceFragment.Companion
                Timber.e("Failed to update the removal of coachmark for Flex Space.")
            }
            3 -> {
                val commandError = value as CommandError
                // Kinds 3, 4, 5, 14 and 19 all show the standard error dialog for the command
                // error and do nothing else.
                DialogUtil.showError(commandError)
            }
            4 -> {
                val commandError = value as CommandError
                DialogUtil.showError(commandError)
            }
            5 -> {
                val commandError = value as CommandError
                DialogUtil.showError(commandError)
            }
            6 -> {
                value as CommandError
            }
            7 -> {
                value as CommandError
            }
            8 -> {
                value as CommandError
            }
            9 -> {
                value as CommandError
            }
            10 -> {
                value as CommandError
            }
            11 -> {
                val commandError = value as CommandError
                CameraFragment.Companion
                Timber.e("Could not save new avatar: " + commandError.message)
                // The loading dialog is closed before the error dialog opens, and the dialog also
                // receives a NavigationActionRunner built with 15 as its action.
                LoadingDialog.close()
                DialogUtil.showError(commandError, NavigationActionRunner(15))
            }
            12 -> {
                val throwable = value as CommandError
                NotificationFragment.Companion
                Timber.d("Failed to refresh current user: %s", throwable.message)
            }
            13 -> {
                val throwable2 = value as CommandError
                NotificationFragment.Companion
                // Unlike kind 12, which only logs, this shows a generic warning toast and then
                // closes the loading dialog.
                ToastUtil.showWarning(R.string.error_generic)
                LoadingDialog.close()
            }
            14 -> {
                val throwable3 = value as CommandError
                DialogUtil.showError(throwable3)
            }
            15 -> {
                val inviteRequestUpdateData = value as InviteRequestUpdateData
                // Private approval is tested first, so an update with both isPrivateHostApproval
                // and isPaidHostApproval true gets the private title with a Done button; only a
                // paid-only update gets the paid title with Continue.
                if (inviteRequestUpdateData.isPrivateHostApproval) {
                    ExternalOnboarding.showStrategyDialog(
                        ExternalOnboardingStrategy.COMPLETION,
                        R.string.approval_private_title,
                        R.string.done
                    )
                } else if (inviteRequestUpdateData.isPaidHostApproval) {
                    ExternalOnboarding.showStrategyDialog(
                        ExternalOnboardingStrategy.COMPLETION,
                        R.string.approval_paid_title,
                        R.string.general_continue
                    )
                } else {
                    // With neither flag set there is no dialog to show, so it logs an error and
                    // calls App.beginTerminalFailure.
                    Timber.e(
                        "${ExternalOnboarding::class.simpleName} needs to provide a valid callback to respond to Pusher event for Host Approval."
                    )
                    App.beginTerminalFailure()
                }
            }
            16 -> {
                value as ButtonModel
                // The button press drops the current onboarding strategy from the navigator.
                ExternalOnboarding.navigator.popCurrentStrategy()
            }
            17 -> {
                val throwable4 = value as CommandError
                Timber.e("Continue Onboarding Failed: %s", throwable4.message)
                DialogUtil.showError(throwable4)
            }
            18 -> {
                value as ButtonModel
                // Starts the multi-tenant launch strategy directly at the network search screen.
                ExternalOnboarding.navigator.beginStrategy(
                    ExternalOnboardingStrategy.LAUNCH_MULTI_TENANT,
                    ExternalOnboardingScreen.NETWORK_SEARCH
                )
            }
            19 -> {
                val throwable5 = value as CommandError
                DialogUtil.showError(throwable5)
            }
            20 -> {
                value as TextModel
                // The direct-join flag is written before advancing, so whatever step goForward
                // moves to already sees it.
                ExternalOnboarding.userCredentials.isDirectJoin = true
                ExternalOnboarding.navigator.currentStrategy.goForward()
            }
            21 -> {
                val result = value as Boolean
                // The sign-out result is only logged, whether true or false, and the loading
                // dialog is closed either way.
                Timber.d("Sign Out Success: $result")
                LoadingDialog.close()
            }
            22 -> {
                val dynamic = value as Boolean
            }
            23 -> {
                value as TextModel
                // Kinds 23 and 24 do the same thing: begin the network sign-up strategy without
                // naming a screen, unlike kind 18.
                ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.NETWORK_SIGN_UP)
            }
            24 -> {
                value as TextModel
                ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.NETWORK_SIGN_UP)
            }
            25 -> {
                val dynamic = value as Boolean
                App
            }
            26 -> {
                val throwable6 = value as CommandError
                App
            }
            27 -> {
                val throwable7 = value as CommandError
                App
            }
            28 -> {
                val dynamic = value as Boolean
                App
            }
            else -> {
                // A blank message such as "   " falls back to the generic relaunch string
                // resource; any other text is shown as given.
                val failureMessage = value as String
                App
                // Global loading dialogs are closed first, then an error screen whose resolution
                // action is RELAUNCH is shown.
                AppUtil.closeGlobalLoadingDialogs()
                FragmentNavigator.showFragment(
                    ErrorFragment.Companion.create(
                        if (failureMessage.isNotBlank()) {
                            MNString.fromString(failureMessage)
                        } else {
                            MNString.fromStringRes(R.string.err_generic_relaunch)
                        },
                        ErrorFragment.ResolutionAction.RELAUNCH
                    )
                )
            }
        }
    }
}
