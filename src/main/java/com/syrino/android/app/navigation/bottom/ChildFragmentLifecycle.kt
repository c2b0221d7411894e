package com.syrino.android.app.navigation.bottom

import androidx.lifecycle.Lifecycle
import com.syrino.android.ui.fragments.MBFragment

/**
 * Pauses a screen of the main fragment that has gone out of sight, keeping its view.
 */
fun MBFragment.onFragmentPaused()
{
    setMaxLifecycle(Lifecycle.State.STARTED)
}

/**
 * Resumes a screen of the main fragment that has come into sight.
 */
fun MBFragment.onFragmentResumed()
{
    setMaxLifecycle(Lifecycle.State.RESUMED)
}

private fun MBFragment.setMaxLifecycle(state: Lifecycle.State)
{
    if (isAdded && !parentFragmentManager.isStateSaved)
    {
        parentFragmentManager.beginTransaction().setMaxLifecycle(this, state).commit()
    }
}
