package com.syrino.android.contexts

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.syrino.android.R
import com.syrino.android.app.events.EventBus
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.Config
import com.syrino.android.app.navigation.NavigationBus
import com.syrino.android.app.network.CommandError
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.push.IntercomPushClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import timber.log.Timber

/**
 * The application: initializes the app's services and global model, and holds the process-wide
 * state the rest of the app reaches through its companion (context, main activity, scope, buses).
 */
open class MBApplication : Application()
{
    override fun onCreate()
    {
        super.onCreate()
        appContext = this
        if (Config.isDebug())
        {
            Timber.plant(Timber.DebugTree())
        }
        registerActivityLifecycleCallbacks(ActivityTracker)
        initializeFirebase()
        App.initialize()
    }

    /**
     * Firebase is set up from the app's own values; analytics, crash reports and push start from it.
     */
    private fun initializeFirebase()
    {
        if (FirebaseApp.getApps(this).isNotEmpty()) return
        val options = FirebaseOptions.Builder()
            .setApplicationId(getString(R.string.google_app_id))
            .setApiKey(getString(R.string.google_api_key))
            .setProjectId(getString(R.string.project_id))
            .setGcmSenderId(getString(R.string.gcm_defaultSenderId))
            .build()
        FirebaseApp.initializeApp(this, options)
    }

    /**
     * Counts the started activities other than the main one.
     */
    private object ActivityTracker : ActivityLifecycleCallbacks
    {
        var secondaryActivitiesStarted = 0

        override fun onActivityStarted(activity: Activity)
        {
            if (activity !is MainActivity) secondaryActivitiesStarted++
        }

        override fun onActivityStopped(activity: Activity)
        {
            if (activity !is MainActivity) secondaryActivitiesStarted--
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object
    {
        @SuppressLint("StaticFieldLeak")
        private var appContext: Context? = null

        @SuppressLint("StaticFieldLeak")
        private var mainActivity: MainActivity? = null

        private var intercomInitialized = false

        /** An error whose resolution waits until the main activity is back. */
        private var deferredCommandError: CommandError? = null

        /** The coroutine scope of the process, on the main thread. */
        @JvmStatic
        val scope: CoroutineScope = MainScope()

        @JvmStatic
        val navigationBus: NavigationBus by lazy { NavigationBus() }

        @JvmStatic
        val eventBus: EventBus by lazy { EventBus() }

        /** Whether the app's process is in the foreground. */
        @JvmStatic
        val isForeground: Boolean
            get() = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

        @JvmStatic
        fun getContext(): Context = appContext ?: throw IllegalStateException("The application has not been created yet")

        @JvmStatic
        fun getMainActivity(): MainActivity = mainActivity ?: throw IllegalStateException("The main activity has not been created yet")

        @JvmStatic
        fun isMainActivityInitialized(): Boolean = mainActivity != null

        internal fun setMainActivity(activity: MainActivity?)
        {
            mainActivity = activity
        }

        /** Whether an activity other than the main one is started, e.g. a live space. */
        @JvmStatic
        fun isSecondaryActivityActive(): Boolean = ActivityTracker.secondaryActivitiesStarted > 0

        @JvmStatic
        fun setDeferredCommandErrorForResolution(error: CommandError)
        {
            deferredCommandError = error
        }

        /**
         * Initializes the Intercom support SDK once, with the app's Intercom keys.
         */
        @JvmStatic
        fun initializeIntercom()
        {
            if (intercomInitialized) return
            val application = getContext() as Application
            Intercom.initialize(application,
                                application.getString(R.string.intercom_api_key),
                                application.getString(R.string.intercom_app_id))
            intercomInitialized = true
        }

        @JvmStatic
        fun sendIntercomToken(client: IntercomPushClient, token: String)
        {
            initializeIntercom()
            client.sendTokenToIntercom(getContext() as Application, token)
        }

        @JvmStatic
        fun handleIntercomPush(client: IntercomPushClient, data: Map<String, String>)
        {
            initializeIntercom()
            client.handlePush(getContext() as Application, data)
        }
    }
}
