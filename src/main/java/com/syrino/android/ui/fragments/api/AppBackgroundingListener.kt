package com.syrino.android.ui.fragments.api

/**
 * A fragment that wants to know when the app goes to the background and comes back while it is
 * shown.
 */
interface AppBackgroundingListener
{
    fun onAppBackgrounded()

    /**
     * @param backgroundInMillis how long the app was in the background
     */
    fun onAppResumed(backgroundInMillis: Long)
}
