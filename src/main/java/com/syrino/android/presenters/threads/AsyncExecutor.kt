package com.syrino.android.presenters.threads

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Runs short work (a write to the settings, a file) off the main thread, for as long as its
 * owner (an activity or a fragment) lives.
 */
object AsyncExecutor
{
    /**
     * Runs [work] on a background thread in the lifetime of [owner]; a failure is logged.
     */
    @JvmStatic
    fun execute(owner: LifecycleOwner, work: () -> Unit)
    {
        owner.lifecycleScope.launch(Dispatchers.IO) {
            try
            {
                work()
            }
            catch (e: Exception)
            {
                Timber.e(e, "Background work failed")
            }
        }
    }
}
