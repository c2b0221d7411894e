package com.syrino.android.presenters.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Reports of states the app should never reach. They go to the log and, as non-fatal reports, to
 * the crash reporting service, labelled so that they can be told apart there.
 */
object Log
{
    enum class Label
    {
        UNEXPECTED_FAULT,
        USER_TOKEN,
        UNEXPECTED_LIVESTREAM_LOG_RESPONSE,
        UNABLE_TO_CALCULATE_CALL_TO_ACTION_BUTTONS
    }

    class ServerLogException(label: Label, msg: String) : Exception("[$label] $msg")

    @JvmStatic
    fun toServer(label: Label, msg: String)
    {
        val report = ServerLogException(label, msg)
        Timber.e(report)
        try
        {
            FirebaseCrashlytics.getInstance().recordException(report)
        }
        catch (e: IllegalStateException)
        {
            // Crash reporting is not set up in this process (FirebaseApp not initialised).
            Timber.w("Crash reporting unavailable, report kept in the log only")
        }
    }
}
