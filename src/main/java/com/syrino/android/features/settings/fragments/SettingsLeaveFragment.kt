package com.syrino.android.features.settings.fragments

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.App
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.models.User

/**
 * Deactivates the member's account in the network: they leave it and are signed out of it. The
 * network's host cannot leave, so there is no such screen for them.
 */
class SettingsLeaveFragment : BaseSettingsFragment<SettingsLeaveFragment>() {

    override fun onSetupComponents() {
        super.onSetupComponents()
        setTitle(R.string.leave_space)
        addText(R.string.g7_settings_leave_details)
        addSimpleButton(true, R.string.leave_space) { button ->
            if (button.isBusy) return@addSimpleButton
            button.markBusy()
            // Once the member has left, the app signs them out; when leaving failed, they stay here.
            App.leaveNetwork(this, MNConsumer { button.markIdle() })
        }
        addSimpleButton(false, R.string.global_modal_action_cancel) { FragmentNavigator.handleBackPressed() }
    }

    companion object {
        /**
         * The screen, or null for the network's host, who cannot leave it.
         */
        @JvmStatic
        fun create(): SettingsLeaveFragment? = if (User.current().isHost) null else SettingsLeaveFragment()
    }
}
