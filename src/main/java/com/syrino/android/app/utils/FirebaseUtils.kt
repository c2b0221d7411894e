package com.syrino.android.app.utils

import android.os.Process
import android.os.SystemClock
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.syrino.android.contexts.MBApplication
import timber.log.Timber

/**
 * Performance monitors measured with Firebase: a monitor runs from the start of the process until
 * it is stopped, which reports its duration, or cancelled, which drops it.
 */
object FirebaseUtils
{
    enum class MeasureType(val eventName: String)
    {
        APP_LAUNCH_TIME("app_launch_time")
    }

    private val finished = HashSet<MeasureType>()

    @JvmStatic
    fun stopMonitor(type: MeasureType)
    {
        if (!finished.add(type)) return
        val elapsed = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()
        Timber.d("Monitor ${type.eventName} stopped after $elapsed ms")
        FirebaseAnalytics.getInstance(MBApplication.getContext())
            .logEvent(type.eventName, bundleOf(FirebaseAnalytics.Param.VALUE to elapsed))
    }

    @JvmStatic
    fun cancelMonitor(type: MeasureType)
    {
        if (finished.add(type)) Timber.d("Monitor ${type.eventName} cancelled")
    }
}
