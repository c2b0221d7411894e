package com.syrino.android.presenters.utils

import timber.log.Timber

/**
 * Parts of the app whose detailed debug logging can be switched on and off on its own. Each logs
 * under its own tag.
 */
enum class LogSubsystem(@JvmField var enabled: Boolean)
{
    MAIN_SCREEN_SCROLL(true);

    fun log(message: String)
    {
        if (enabled) Timber.tag(name).d(message)
    }
}
