package com.syrino.android.legacy

import com.syrino.android.app.managers.App
import com.syrino.android.app.theme.AppContrastMode
import com.syrino.android.models.utils.SharedPrefUtil

/**
 * The app's global model: the state that outlives a screen and is restored when the app starts.
 */
class AppModel private constructor()
{
    /**
     * Restores what the user chose in earlier runs: the contrast mode that
     * [App.appContrastMode] stores.
     */
    fun initialize()
    {
        val storedMode = SharedPrefUtil.getInteger(PREF_APP_CONTRAST_MODE, AppContrastMode.FOLLOW_SYSTEM.uiMode)
        App.appContrastMode = AppContrastMode.values().firstOrNull { it.uiMode == storedMode } ?: AppContrastMode.FOLLOW_SYSTEM
    }

    companion object
    {
        private const val PREF_APP_CONTRAST_MODE = "pref_app_contrast_mode"

        private val instance = AppModel()

        @JvmStatic
        fun getInstance(): AppModel = instance
    }
}
