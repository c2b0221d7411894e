/*
 * Gets the Firebase messaging token and sends it to the backend as this device's token. The static
 * updateFCMInstallation asks Firebase for the token, then passes it to the token-taking overload.
 * That overload calls AppConfig.updateDeviceToken, guarded by the shared updateInProgress flag. On
 * success, a blank token turns the user's push delivery setting off before the caller's onNext
 * runs. Firebase failures are wrapped in CommandError and given to the caller's onError.
 */
package com.syrino.android.contexts.services

import android.app.IntentService
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessaging
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.models.User
import com.syrino.android.extensions.redact
import timber.log.Timber

class RegistrationIntentService() : IntentService("RegistrationIntentService") {
    @Deprecated("Deprecated in Java")
    override fun onHandleIntent(intent: Intent?) {
        getFirebaseToken(
            MNConsumer<String> { },
            MNConsumer<Exception> { }
        )
    }

    companion object {
        @JvmStatic
        fun updateFCMInstallation(onNext: MNAction, onError: MNConsumer<CommandError>) {
            getFirebaseToken(
                MNConsumer<String> { token -> updateFCMInstallation(token, onNext, onError) },
                MNConsumer<Exception> { error -> onError.accept(CommandError(error)) }
            )
        }

        /**
         * This flag is shared by all callers. A call made while a request is pending returns at
         * once and never invokes either of its callbacks.
         */
        private var updateInProgress = false

        fun updateFCMInstallation(
            token: String,
            onNext: MNAction,
            onError: MNConsumer<CommandError>
        ) {
            if (!updateInProgress) {
                updateInProgress = true
                AppConfig.updateDeviceToken(
                    token,
                    {
                        // The flag is cleared in both outcome callbacks, so it resets only once
                        // AppConfig reports back.
                        updateInProgress = false
                        // This runs before onNext, so the settings change has been made by the
                        // time the caller is told of success.
                        validateNotificationSettings(token)
                        onNext.invoke()
                    },
                    {
                        updateInProgress = false
                        onError.accept(it)
                    }
                )
            }
        }

        val topics = arrayOf("global")

        private fun getFirebaseToken(onNext: MNConsumer<String>, onError: MNConsumer<Exception>) {
            try {
                FirebaseMessaging.getInstance().token
                    .addOnSuccessListener { token ->
                        onNext.accept(token)
                    }
                    .addOnFailureListener { error ->
                        onError.accept(error)
                    }
            } catch (e: NullPointerException) {
                onError.accept(e)
            }
        }

        /**
         * If the Token is blank we then update the NotificationSettings's Push Delivery to turn off Push.
         * @param token the fcm token as a String
         */
        fun validateNotificationSettings(token: String) {
            Timber.d(
                "Validate Notification Settings From Token: " +
                    "'${token.redact()}'"
            )
            if (token.isBlank()) {
                val user = User.current()
                user.setNotificationDeliverySetting("push", false)
            }
        }
    }
}
