/*
 * Records when the owner pauses and, on the next resume, reports how long it was in the background
 * to a fragment that implements AppBackgroundingListener. Fragments that do not implement it are
 * ignored on both events.
 */
package com.syrino.android.ui.fragments

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.syrino.android.ui.fragments.api.AppBackgroundingListener
import timber.log.Timber

/**
 * Tells a fragment that is an [AppBackgroundingListener] when the app is backgrounded and resumed.
 */
class BackgroundingLifecycleObserver(private val fragment: MBFragment) : DefaultLifecycleObserver {
    /**
     * This is null until the first pause, so a resume before any pause reports nothing. It is not
     * cleared on resume, so each later resume measures from the latest pause.
     */
    var pausedAt: Long? = null

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        if (fragment !is AppBackgroundingListener) return

        Timber.d("App Backgrounded at ${System.currentTimeMillis()}")
        pausedAt = System.currentTimeMillis()
        fragment.onAppBackgrounded()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        if (fragment !is AppBackgroundingListener) return

        pausedAt?.let {
            // For example, a pause at 10,000 ms followed by a resume at 12,500 ms gives 2,500 ms.
            val backgroundInMillis: Long = System.currentTimeMillis() - it

            Timber.d("App Resumed at ${System.currentTimeMillis()}, backgrounded for $backgroundInMillis ms")
            fragment.onAppResumed(backgroundInMillis)
        }
    }
}
