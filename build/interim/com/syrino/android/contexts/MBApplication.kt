// Interim form of com.syrino.android.contexts.MBApplication (build/prepare.sh compiles it while the full
// src/main/java/com/syrino/android/contexts/MBApplication.kt waits on the start path): the process-wide
// context and scope that the rest of the build uses. It starts nothing else.
package com.syrino.android.contexts

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The application: holds the process-wide context and scope the rest of the app reaches through
 * its companion.
 */
class MBApplication : Application()
{
    override fun onCreate()
    {
        super.onCreate()
        appContext = this
    }

    companion object
    {
        @SuppressLint("StaticFieldLeak")
        private var appContext: Context? = null

        /** The coroutine scope of the process, on the main thread. */
        @JvmStatic
        val scope: CoroutineScope = MainScope()

        @JvmStatic
        fun getContext(): Context = appContext ?: throw IllegalStateException("The application has not been created yet")
    }
}
