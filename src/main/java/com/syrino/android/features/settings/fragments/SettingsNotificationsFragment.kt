package com.syrino.android.features.settings.fragments

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.NotificationSettingsData
import com.syrino.android.data.models.User
import com.syrino.android.ui.components.PlaceholderComponent
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber

/**
 * The member's notification settings, one switch per space (the first page of them, with a button
 * to all of them when there are more); a spinner shows while they load.
 */
class SettingsNotificationsFragment : BaseSettingsFragment<SettingsNotificationsFragment>() {

    private val spinner = PlaceholderComponent.defaultSpinnerPlaceholder()

    override fun onSetupComponents() {
        super.onSetupComponents()
        setTitle(R.string.notifications)
        setBusy(true)
        NetworkPresenter.getSpaceNotificationSettings(this,
            MNConsumer { settings -> showSettings(settings) },
            MNConsumer { error ->
                setBusy(false)
                Timber.e("Could not fetch space notification settings: ${error.message}")
                DialogUtil.showError(error)
            })
    }

    private fun showSettings(settings: ListData<NotificationSettingsData>) {
        setBusy(false)
        for (setting in settings.items) {
            addLabeledSwitch(setting.label, "", setting.value) { model, enabled ->
                val spaceId = setting.id.toLongOrNull() ?: -1L
                setBusy(true)
                NetworkPresenter.updateSpaceNotificationSetting(this, spaceId, enabled,
                    {
                        setBusy(false)
                        if (enabled) User.current().removeNotificationDisabledSpace(spaceId)
                        else User.current().addNotificationDisabledSpace(spaceId)
                    },
                    { error ->
                        setBusy(false)
                        // The switch goes back to the saved state.
                        model.setToggled(!enabled).markDirty()
                        DialogUtil.showError(error)
                    })
            }
        }
        // The rest of the settings are on their own screen.
        if (settings.hasMoreItems()) {
            addButton(MNString.fromStringRes(R.string.settings_view_all_notifications)) {
                FragmentNavigator.showFragment(SettingsNotificationsListFragment.create())
            }
        }
        addSpacer()
        renderAndPopulate()
    }

    /**
     * Shows the spinner below the rows while [busy], removes it otherwise.
     */
    fun setBusy(busy: Boolean) {
        removeBodyComponent(spinner)
        if (busy) addBodyComponent(spinner)
    }

    companion object {
        @JvmStatic
        fun create(): SettingsNotificationsFragment = SettingsNotificationsFragment()
    }
}
