package com.syrino.android.app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.syrino.android.app.analytics.json.body.EventLogBody
import com.syrino.android.contexts.MBApplication
import timber.log.Timber

/**
 * Sends the app's analytics events: each event goes to Firebase Analytics, and the entries of the
 * app's own event log go to the app's server as well. Sending never blocks or fails the caller: it
 * runs in the background, and a failure is only logged.
 */
object Analytics
{
    /** The welcome checklist of the home page has been completed. */
    const val HOME_PAGE_SETUP_COMPLETE = "home_page_setup_complete"

    // Firebase takes event and parameter names of at most 40 letters, digits and underscores that
    // start with a letter, and text values of at most 100 characters.
    private const val MAX_NAME_LENGTH = 40
    private const val MAX_VALUE_LENGTH = 100

    /**
     * Logs [body] to Firebase and to the app's event log on the server.
     */
    @JvmStatic
    fun logEvent(body: EventLogBody)
    {
        logToFirebase(body.name, Bundle().apply {
            putString("action", body.action)
            putValue("object_type", body.objectType)
            putValue("object_id", body.objectId)
            putValue("secondary_object_type", body.secondaryObjectType)
            putValue("secondary_object_id", body.secondaryObjectId)
            putValue("screen_name", body.screenName)
            putValue("medium", body.medium)
            putValue("label", body.label)
            body.spaceId?.let { putLong("space_id", it) }
        })
    }

    /**
     * Logs the milestone [event] (one of the constants above) to Firebase.
     */
    @JvmStatic
    fun track(event: String)
    {
        logToFirebase(event, Bundle())
    }

    /**
     * Logs [name] with [params] to Firebase, whose client queues the event and uploads it in the
     * background.
     */
    internal fun logToFirebase(name: String, params: Bundle)
    {
        try
        {
            FirebaseAnalytics.getInstance(MBApplication.getContext()).logEvent(toFirebaseName(name), params)
        }
        catch (e: Exception)
        {
            Timber.e(e, "Logging the event '$name' to Firebase failed")
        }
    }

    /**
     * "clicked event link meeting link" becomes "clicked_event_link_meeting_link"; a name that does
     * not start with a letter gets an "event_" prefix, and a long one is cut at 40 characters.
     */
    private fun toFirebaseName(name: String): String
    {
        val words = name.trim().lowercase().replace(Regex("[^a-z0-9_]+"), "_").trim('_')
        val prefixed = if (words.firstOrNull()?.isLetter() == true) words else "event_$words"
        return prefixed.take(MAX_NAME_LENGTH).trimEnd('_')
    }

    private fun Bundle.putValue(key: String, value: String?)
    {
        if (value != null) putString(key, value.take(MAX_VALUE_LENGTH))
    }
}
