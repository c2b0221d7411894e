/*
 * Routes one asynchronous result to one of many fixed handlers, chosen by the integer branch given
 * at construction, and then passes an outcome on to the wrapped consumer. Each branch casts the
 * untyped input to the type its request produces, such as CommandError, ListData,
 * AppSessionResult, ExternalMembershipProblem, config data or network data, so the branch must
 * match the request it is attached to. Many branches also write shared AppSession or AppConfig
 * state, or start ExternalOnboarding navigation, before or after notifying the callback. The only
 * state it holds is the branch number and the wrapped callback.
 */
package app.onboarding

import app.adapters.SessionActionCallback
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.utils.FirebaseUtils
import com.syrino.android.data.json.AppConfigData
import com.syrino.android.data.json.CommunityCreationData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.UserData
import com.syrino.android.data.json.space.NetworkData
import com.syrino.android.data.models.User
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalMembershipProblem
import com.syrino.android.ui.utils.DialogUtil

import java.io.Serializable

import timber.log.Timber

// [branch] selects which result handler runs for the wrapped callback.
class OnboardingCallbackRouter(
    val branch: Int,
    val callback: MNConsumer<Any?>
) : MNConsumer<Any?>, Serializable {

    /**
     * Dispatches on branch. An input whose runtime type differs from the branch's cast, including
     * null, makes the cast throw, and the callback is not reached.
     */
    override fun acceptThrows(input: Any?) {
        when (branch) {
            // Passes the error through unchanged; the cast only asserts its type.
            0 -> callback.accept(input as CommandError)
            1 -> {
                // Shows the error to the user first, then reports false, so the caller sees the
                // failure only as a boolean.
                DialogUtil.showError(input as CommandError)
                callback.accept(false)
            }
            // Unwraps the list payload, so the caller receives only its items.
            2 -> callback.accept((input as ListData<*>).items)
            3 -> {
                // A failed fetch gives the caller an empty list instead of an error, so it looks
                // the same as an empty result.
                Timber.w("Could not obtain bundle list: %s", (input as CommandError).message)
                callback.accept(ArrayList<Any>())
            }
            // Handles input exactly as branch 2 does, and branch 5 handles it exactly as branch 3
            // does.
            4 -> callback.accept((input as ListData<*>).items)
            5 -> {
                Timber.w("Could not obtain bundle list: %s", (input as CommandError).message)
                callback.accept(ArrayList<Any>())
            }
            6 -> {
                Timber.d("Initial Fetch Failed: ${(input as CommandError).message}")
                // Reports false through MNCallback.safeInvoke rather than calling accept directly.
                MNCallback.safeInvoke(callback, false)
            }
            7 -> {
                // Both outcomes report true, and only the side effects differ: passing launches
                // the app core, while failing cancels the APP_LAUNCH_TIME monitor.
                val isPassing = input as Boolean
                if (isPassing) {
                    Timber.d("Membership Validation Passed! Launching Core...")
                    App.launchAppCore(true)
                    callback.accept(true)
                } else {
                    Timber.d("Membership Validation Failed! Rerouted...")
                    FirebaseUtils.cancelMonitor(FirebaseUtils.MeasureType.APP_LAUNCH_TIME)
                    callback.accept(true)
                }
            }
            8 -> {
                val result = input as AppSessionResult
                if (result.isSuccess) {
                    Timber.d("User Account Removed. Starting Onboarding...")
                    // The order is: tell the callback true, then set the intermediate network to
                    // the configured primary network, then begin the relaunch.
                    MNCallback.safeInvoke(callback, true)
                    AppSession.setIntermediateNetwork(AppConfig.getPrimaryNetwork())
                    ExternalOnboarding.navigator.beginRelaunch()
                } else {
                    Timber.w("Could not remove user: ${result.originalError.message}")
                    // On failure the callback is not invoked here. It is handed, with branch 13,
                    // to a SessionActionCallback that is passed to the error dialog.
                    DialogUtil.showError(result.originalError, SessionActionCallback(13, callback))
                }
            }
            9 -> {
                // NONE and NEEDS_TO_DIRECT_JOIN_NETWORK both report true. NEEDS_TO_CONFIRM_NAME
                // starts completion without calling the callback. Every other problem reports
                // false and then opens membership status.
                when (input as ExternalMembershipProblem) {
                    ExternalMembershipProblem.NONE -> {
                        Timber.d("User Membership Status is VALID.")
                        callback.accept(true)
                    }
                    ExternalMembershipProblem.NEEDS_TO_DIRECT_JOIN_NETWORK -> {
                        Timber.d("Direct Join -- No Membership Status problem but not a network member yet.")
                        callback.accept(true)
                    }
                    ExternalMembershipProblem.NEEDS_TO_CONFIRM_NAME -> {
                        Timber.d("User needs to provide additional information.")
                        ExternalOnboarding.navigator.beginCompletion()
                    }
                    else -> {
                        Timber.d("User Membership Status is NOT VALID.")
                        callback.accept(false)
                        ExternalOnboarding.navigator.beginMembershipStatus()
                    }
                }
            }
            10 -> {
                Timber.w("Critical error occurred when checking user membership status.")
                // The callback receives false before the terminal failure starts with the error's
                // string form.
                callback.accept(false)
                App.beginTerminalFailure((input as CommandError).toString())
            }
            11 -> {
                val result = input as AppSessionResult
                if (result.isSuccess) {
                    Timber.d("User Account Signed Out. Starting Onboarding...")
                    MNCallback.safeInvoke(callback, true)
                    // Follows the same order as branch 8, for sign-out instead of removal; its
                    // failure path uses SessionActionCallback with branch 14.
                    Timber.d("(Single Tenant Build) Setting Primary Network as Intermediate Network...")
                    AppSession.setIntermediateNetwork(AppConfig.getPrimaryNetwork())
                    ExternalOnboarding.navigator.beginRelaunch()
                } else {
                    Timber.w("Could not sign out user: ${result.originalError.message}")
                    DialogUtil.showError(result.originalError, SessionActionCallback(14, callback))
                }
            }
            12 -> {
                // The cast only checks the type: the result is not read, and the callback always
                // receives false.
                input as AppSessionResult
                Timber.d("Session Refresh Complete. Ready to Finish Boot...")
                callback.accept(false)
            }
            13 -> {
                // The cast only checks the type. The decision below reads
                // AppSession.membershipStatus.problem, not the input.
                input as ExternalMembershipProblem
                Timber.d("Network and User Refresh Complete. Diagnosing problem...")
                AppUtil.closeGlobalLoadingDialogs()
                // Enum constants are singletons, so the identity check is enough. NONE reports
                // false; any other problem opens membership status and then reports true.
                if (AppSession.membershipStatus.problem === ExternalMembershipProblem.NONE) {
                    Timber.d("problem is NONE; No error to resolve.")
                    MNCallback.safeInvoke(callback, false)
                } else {
                    ExternalOnboarding.navigator.beginMembershipStatus()
                    MNCallback.safeInvoke(callback, true)
                }
            }
            14 -> {
                Timber.d("Refresh Failed: ${(input as CommandError).message}")
                MNCallback.safeInvoke(callback, false)
            }
            15 -> {
                Timber.w("Failed to update installation with device token: ${(input as CommandError).message}")
                // Forwards the CommandError object itself, not a boolean or an AppSessionResult.
                MNCallback.safeInvoke(callback, input)
            }
            16 -> {
                Timber.e("Failed to request network list email: ${(input as CommandError).message}")
                MNCallback.safeInvoke(callback, input)
            }
            // Branches 17 and 19 pass the config payload to AppConfig.onConfigFetched, and 18 and
            // 20 pass failures to onConfigFetchFailed. The callback goes along, so AppConfig
            // decides what it receives.
            17 -> AppConfig.onConfigFetched(callback, input as AppConfigData)
            18 -> AppConfig.onConfigFetchFailed(callback, input as CommandError)
            19 -> AppConfig.onConfigFetched(callback, input as AppConfigData)
            20 -> AppConfig.onConfigFetchFailed(callback, input as CommandError)
            21 -> {
                val creationData = input as CommunityCreationData
                // Saves the current network and user as previous before overwriting them, so the
                // prior session stays reachable.
                AppSession.previousNetwork = AppSession.currentNetwork
                AppSession.previousUser = AppSession.currentUser

                val network = Network.from(creationData.getCommunity())
                AppSession.currentNetwork = network
                val user = User.from(creationData.getUser())
                AppSession.currentUser = user
                Timber.d("New Network Created: ${network.name} (${network.id})")
                Timber.d("New Network Host: ${user.email} (${user.id})")

                // The token is read from the raw creation data, not from the converted User. State
                // 100 is set only after the network, user and token are stored, and success is
                // reported last.
                AppSession.storeUserToken(creationData.getUser().newUserToken)
                AppSession.setSessionState(100)
                MNCallback.safeInvoke(callback, AppSessionResult.success())
            }
            22 -> {
                Timber.w("Failed to create new network: ${(input as CommandError).message}")
                // The cast in the log line has already smart-cast input to CommandError, so it is
                // passed on directly.
                MNCallback.safeInvoke(callback, AppSessionResult.generalFailure(input))
            }
            23 -> {
                Timber.d("Successfully Synchronized User")
                AppSession.currentUser = User.from(input as UserData)
                MNCallback.safeInvoke(callback, AppSessionResult.success())
            }
            24 -> {
                Timber.e("Failed to synchronize the user: ${(input as CommandError).message}")
                MNCallback.safeInvoke(callback, AppSessionResult.generalFailure(input))
            }
            25 -> {
                Timber.e("Failed to restore user network membership: ${(input as CommandError).message}")
                MNCallback.safeInvoke(callback, input)
            }
            26 -> {
                val error = input as CommandError
                Timber.d("Network Fetch Failure! HTTP ${error.status}")
                // The result's errorCode chooses the state. With 200, a stored user token sets 11
                // and no token sets 2; 300 sets 10; any other code sets 1. The same result is then
                // passed to the callback.
                val result = AppSessionResult.networkFetchFailure(error)
                when (result.errorCode) {
                    200 -> {
                        if (AppSession.hasUserToken()) {
                            Timber.w("User Token Authorization Failure!")
                            AppSession.setSessionState(11)
                        } else {
                            Timber.w("Application Token Authorization Failure!")
                            AppSession.setSessionState(2)
                        }
                    }
                    300 -> {
                        Timber.e("Target Network Not Found!")
                        AppSession.setSessionState(10)
                    }
                    else -> {
                        Timber.w("Network Fetch Non-Fatal Problem. Marked for Pending Refresh...")
                        AppSession.setSessionState(1)
                    }
                }
                MNCallback.safeInvoke(callback, result)
            }
            27 -> {
                Timber.w("Failed to create a user token from the token credentials!")
                // Wraps the error as a sign-up failure with the flag set to true.
                MNCallback.safeInvoke(callback, AppSessionResult.signUpFailure(input as CommandError, true))
            }
            28 -> {
                Timber.w("Failed to terminate user account: ${(input as CommandError).message}")
                MNCallback.safeInvoke(callback, AppSessionResult.generalFailure(input))
            }
            else -> {
                // Reached for every branch value outside 0–28, including negatives. The input must
                // be NetworkData; it becomes the intermediate network before success is reported.
                val networkData = input as NetworkData
                Timber.d("Successfully Fetched Network: ${networkData.name}")
                AppSession.setIntermediateNetwork(Network.from(networkData))
                MNCallback.safeInvoke(callback, AppSessionResult.success())
            }
        }
    }
}
