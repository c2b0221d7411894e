package com.syrino.android.features.settings.fragments

import app.callbacks2.IndexedCallback
import app.callbacks2.SettingsActionConsumer
import com.syrino.android.R
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.ui.components.PlaceholderComponent

/**
 * The member's notification settings, one switch per space; a spinner shows while they load.
 */
class SettingsNotificationsFragment : BaseSettingsFragment<SettingsNotificationsFragment>() {

    private val spinner = PlaceholderComponent.defaultSpinnerPlaceholder()

    override fun onSetupComponents() {
        super.onSetupComponents()
        setTitle(R.string.notifications)
        setBusy(true)
        // IndexedCallback case 5 adds a switch per setting, then the spacer; case 16 shows the
        // error.
        NetworkPresenter.getSpaceNotificationSettings(this, IndexedCallback(this, 5), SettingsActionConsumer(16))
    }

    /**
     * Shows the spinner below the rows while [busy], removes it otherwise.
     */
    fun setBusy(busy: Boolean) {
        removeBodyComponent(spinner)
        if (busy) addBodyComponent(spinner)
    }

    /**
     * Lays the screen out again once rows were added to it.
     */
    fun renderAndPopulate() {
        setBusy(false)
        view?.requestLayout()
    }

    companion object {
        @JvmStatic
        fun create(): SettingsNotificationsFragment = SettingsNotificationsFragment()
    }
}
