package com.syrino.android.models.global

import com.syrino.android.models.utils.SharedPrefUtil

/**
 * The coach marks (one-time hints over the app's buttons) the member has seen, kept in the shared
 * preferences under each coach mark's key.
 */
object CoachmarksModel
{
    /** The coach mark under [key] has been shown and is not shown again. */
    @JvmStatic
    fun markCoachmarkShown(key: String)
    {
        SharedPrefUtil.putBoolean(key, true)
    }

    /** Whether the coach mark under [key] has been shown. */
    @JvmStatic
    fun isCoachmarkShown(key: String): Boolean = SharedPrefUtil.getBoolean(key, false)
}
