package com.syrino.android.features.reviews

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.syrino.android.models.utils.SharedPrefUtil
import timber.log.Timber

/**
 * Asks a member who keeps coming back to review the app in its store, once.
 */
object AppReviewHelper
{
    private const val PREF_APP_STARTS = "pref_app_review_app_starts"
    private const val PREF_PROMPTED = "pref_app_review_prompted"

    /** How many launches of the home screen come before the prompt. */
    private const val APP_STARTS_BEFORE_PROMPT = 5

    @JvmStatic
    fun trackAppStart()
    {
        SharedPrefUtil.putInteger(PREF_APP_STARTS, SharedPrefUtil.getInteger(PREF_APP_STARTS, 0) + 1)
    }

    @JvmStatic
    fun showPromptForReviewIfNecessary(activity: Activity)
    {
        if (SharedPrefUtil.getBoolean(PREF_PROMPTED, false) ||
            SharedPrefUtil.getInteger(PREF_APP_STARTS, 0) < APP_STARTS_BEFORE_PROMPT)
        {
            return
        }
        SharedPrefUtil.putBoolean(PREF_PROMPTED, true)
        try
        {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
        }
        catch (e: ActivityNotFoundException)
        {
            Timber.w("No store app to review in")
        }
    }
}
