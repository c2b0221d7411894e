/*
 * Re-registers the device's push token with the backend on each broadcast this receiver gets.
 * Neither the context nor the intent is read, and both callbacks discard the outcome.
 */
package com.syrino.android.contexts.services

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError

@SuppressLint("UnsafeProtectedBroadcastReceiver")
class AppUpdateListener : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        RegistrationIntentService.updateFCMInstallation(
            MNAction { },
            MNConsumer<CommandError> { }
        )
    }

}
