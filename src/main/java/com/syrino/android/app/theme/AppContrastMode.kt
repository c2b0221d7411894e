package com.syrino.android.app.theme

import androidx.appcompat.app.AppCompatDelegate

/**
 * The appearance the user chose for the app. [uiMode] is the matching AppCompat night mode, which
 * is what is stored and applied.
 */
enum class AppContrastMode(val uiMode: Int)
{
    FOLLOW_SYSTEM(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
    LIGHT(AppCompatDelegate.MODE_NIGHT_NO),
    DARK(AppCompatDelegate.MODE_NIGHT_YES)
}
