package com.syrino.android.contexts

import android.content.ComponentName
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Shadows.shadowOf

/**
 * The application of the tests: Robolectric starts it in MBApplication's place (a class named
 * "Test" + the application's name, beside it) and it runs the whole of MBApplication. Robolectric
 * runs no bound services, so the Firebase sessions service that Firebase binds at start first gets a
 * binder that takes its messages; without one, the sessions' background thread fails and its crash
 * handler ends the test VM. Each test starts the app as a new process would, but the app's singletons
 * live on in the tests' class loader: the session, spaces and realtime connection the last test left
 * are cleared first, as the app clears them when a session ends. Compose's main-thread dispatcher
 * lives on as well: a dispatch it had posted when the last test ended went with that test's looper
 * queue, and it would wait for it for good (no composition would run its effects again), so its
 * dispatch is posted anew.
 */
class TestMBApplication : MBApplication()
{
    override fun onCreate()
    {
        shadowOf(this).setComponentNameAndServiceForBindService(
            ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService"),
            Messenger(Handler(Looper.getMainLooper()) { true }).binder)
        com.syrino.android.app.managers.AppSession.clearSession()
        com.syrino.android.app.realtime.Realtime.disconnect()
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        Handler(Looper.getMainLooper()).post(dispatcher.javaClass.getDeclaredField("dispatchCallback")
            .apply { isAccessible = true }.get(dispatcher) as Runnable)
        super.onCreate()
    }
}
