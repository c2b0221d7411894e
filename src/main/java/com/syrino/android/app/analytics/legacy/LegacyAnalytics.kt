package com.syrino.android.app.analytics.legacy

import android.os.Bundle
import app.adapters.ResultConsumer
import com.google.firebase.analytics.FirebaseAnalytics
import com.syrino.android.app.analytics.Analytics
import com.syrino.android.app.analytics.json.body.EventLogBody
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter

/**
 * The older way of logging events, by plain strings instead of the typed event models. The events
 * go to the app's event log (and Firebase) through [Analytics]; the "GA" calls go to Firebase
 * Analytics alone.
 */
object LegacyAnalytics
{
    /**
     * Logs the event [name]: the user did [action] to the object of [objectType] and [objectId],
     * in the space [spaceId] (a network is a space too).
     */
    @JvmStatic
    @JvmOverloads
    fun sendEvent(name: String, action: String, objectType: String, objectId: String?, spaceId: Long? = null)
    {
        Analytics.logEvent(EventLogBody(name, action, objectType, objectId, spaceId = spaceId))
    }

    /**
     * Logs the event [name] of something shared by way of [medium] (such as a referral link).
     */
    @JvmStatic
    fun sendSharedEvent(name: String, action: String, objectType: String, objectId: String, medium: String, spaceId: Long)
    {
        Analytics.logEvent(EventLogBody(name, action, objectType, objectId, medium = medium, spaceId = spaceId))
    }

    /**
     * Logs the Firebase event [category] with the [action] and [label] the user interaction had.
     */
    @JvmStatic
    fun sendGAEvent(category: String, action: String, label: String?)
    {
        Analytics.logToFirebase(category, Bundle().apply {
            putString("action", action)
            if (label != null) putString("label", label)
        })
    }

    /**
     * Logs a view of the screen [screenName] to Firebase.
     */
    @JvmStatic
    fun sendGAScreen(screenName: String)
    {
        Analytics.logToFirebase(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        })
    }

    // Advertisement clicks

    /**
     * Records the member's click on the advertisement [advertisementId] in the app's event log on the
     * server; [onSuccess] hears once it is recorded, and a failure is only logged.
     */
    @JvmStatic
    fun sendAdClickEvent(advertisementId: String, onSuccess: MNConsumer<Any?>)
    {
        NetworkPresenter.sendEventLog(EventLogBody("advertisement_click", "click", "advertisement", advertisementId),
                                      { onSuccess.accept(null) }, ResultConsumer(9))
    }
}
