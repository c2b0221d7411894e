package com.syrino.android.features.profile.screens

import com.syrino.android.app.navigation.FragmentNavigator
import timber.log.Timber

/**
 * The back (or close) button of the profile screens: [mode] 0 on a profile, 1 on the profile edit
 * screen. Both go back the way the system back does, so the edit screen still asks before
 * dropping unsaved changes.
 */
class IconButtonClickAction(private val mode: Int) : () -> Unit {
    override fun invoke() {
        Timber.d(if (mode == 0) "Leaving the profile" else "Leaving the profile editor")
        FragmentNavigator.handleBackPressed()
    }
}
