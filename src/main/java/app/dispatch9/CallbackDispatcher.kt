/*
 * Provides a serializable callback whose single acceptThrows method switches on an integer kind
 * fixed at construction. Most kinds cast the value to CommandError and show it in a dialog or
 * toast or log it, and some also close the LoadingDialog. Kinds 5 and 6 take a Boolean and, when
 * it is true, refresh LocationTracker.lastLocation. Kind 11 takes a messaging token, registers it
 * and subscribes to topics. The value is cast without a type check, so the caller must pass the
 * type the chosen kind expects, or the cast throws.
 */
package app.dispatch9

import actions.DialogDismissAction
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.messaging.FirebaseMessaging
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.utils.LocationTracker
import com.syrino.android.contexts.MBApplication
import com.syrino.android.contexts.services.RegistrationIntentService
import com.syrino.android.extensions.redact
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.webui.WebUiNavigator
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber
import java.io.Serializable
import java.net.URISyntaxException

// Consumer whose behaviour is chosen by kind; kinds with empty branches ignore the value.
class CallbackDispatcher(val kind: Int) : MNConsumer<Any?>, Serializable {
    /**
     * Declaring URISyntaxException lets Java callers see that acceptThrows may propagate it rather
     * than having it wrapped.
     */
    @Throws(URISyntaxException::class)
    override fun acceptThrows(value: Any?) {
        when (kind) {
            0 -> {
            }
            1 -> {
            }
            // Kinds 2, 3, 14, 16, 18 and 20 behave identically: they only show the error dialog.
            2 -> {
                DialogUtil.showError(value as CommandError)
            }
            3 -> {
                DialogUtil.showError(value as CommandError)
            }
            // Kind 4 shows the error before closing the loading dialog, while kind 7 closes it
            // first.
            4 -> {
                DialogUtil.showError(value as CommandError)
                LoadingDialog.close()
            }
            5 -> {
                // A false value leaves lastLocation unchanged, and when the main activity has no
                // Google API client the refresh is skipped without error. Kind 6 repeats this
                // branch exactly.
                if (value as Boolean) {
                    val googleApiClient: GoogleApiClient? = MBApplication.getMainActivity().googleApiClient
                    if (googleApiClient != null) {
                        LocationTracker.lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient)
                    }
                }
            }
            6 -> {
                if (value as Boolean) {
                    val googleApiClient: GoogleApiClient? = MBApplication.getMainActivity().googleApiClient
                    if (googleApiClient != null) {
                        LocationTracker.lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient)
                    }
                }
            }
            7 -> {
                LoadingDialog.close()
                DialogUtil.showError(value as CommandError)
            }
            8 -> {
                // Kind 8 logs at error level, whereas kinds 15 and 17 log the same error type only
                // at debug level.
                Timber.e(value as CommandError)
            }
            9 -> {
            }
            10 -> {
            }
            11 -> {
                val token = value as String
                // The token is redacted before logging. Registration is given a
                // CallbackDispatcher(13), whose branch is empty, so its result is ignored. Topic
                // subscription is then issued for each topic in RegistrationIntentService.topics.
                Timber.d("FCM Registration Token: ${token.redact()}")
                RegistrationIntentService.updateFCMInstallation(token, DialogDismissAction(6), CallbackDispatcher(13))
                for (topic in RegistrationIntentService.topics) {
                    FirebaseMessaging.getInstance().subscribeToTopic(topic)
                }
            }
            12 -> {
                // Only the exception's message is logged, not its stack trace.
                val error = value as Exception
                Timber.d("Failed to complete token refresh: ${error.message}")
            }
            13 -> {
            }
            14 -> {
                DialogUtil.showError(value as CommandError)
            }
            15 -> {
                Timber.d(value as CommandError)
            }
            16 -> {
                DialogUtil.showError(value as CommandError)
            }
            17 -> {
                Timber.d(value as CommandError)
            }
            18 -> {
                DialogUtil.showError(value as CommandError)
            }
            19 -> {
                // Unlike the other error kinds, kind 19 reports through a toast instead of a
                // dialog, after closing the loading dialog.
                LoadingDialog.close()
                ToastUtil.showError(value as CommandError)
            }
            20 -> {
                DialogUtil.showError(value as CommandError)
            }
            21 -> {
            }
            22 -> {
            }
            23 -> {
            }
            24 -> {
            }
            25 -> {
                // Kinds 25 and 26 ignore the value and only start navigation, to
                // account-management onboarding and the welcome checklist respectively.
                ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.ACCOUNT_MANAGEMENT)
            }
            26 -> {
                WebUiNavigator.inNetwork().welcomeChecklist().show()
            }
            27 -> {
            }
            28 -> {
            }
            else -> {
            }
        }
    }
}
