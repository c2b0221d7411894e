package com.syrino.android.app.analytics

import android.os.SystemClock
import timber.log.Timber

/**
 * Tracks how long the app's cards are seen, for one app session at a time. The boot sequence
 * [resume]s it each time the app boots, which starts a new tracking session.
 */
class ImpressionsTracker private constructor()
{
    companion object
    {
        private val instance = ImpressionsTracker()

        @JvmStatic
        fun getInstance(): ImpressionsTracker = instance
    }

    // The time (since the device booted) the current tracking session started; 0 until the first
    // resume.
    private var sessionStartedAt = 0L

    fun resume()
    {
        val now = SystemClock.elapsedRealtime()
        if (sessionStartedAt != 0L)
        {
            Timber.d("Impressions tracking session ended after ${now - sessionStartedAt} ms")
        }
        sessionStartedAt = now
        Timber.d("Impressions tracking resumed")
    }
}
