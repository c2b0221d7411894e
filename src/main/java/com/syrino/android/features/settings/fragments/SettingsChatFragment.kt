/*
 * Builds the chat settings screen, with one switch for the member's private chat setting. The
 * screen stays open only while the network has both the PRIVATE_CHAT and
 * INDIVIDUAL_PRIVATE_CHAT_CONTROL flags. The same check runs on every resume and on every
 * PrivateChatEvent, and it leaves the screen when either flag is off. The switch saves through the
 * current user and drops the pending change when the save fails.
 */
package com.syrino.android.features.settings.fragments

import androidx.compose.runtime.internal.StabilityInferred
import com.syrino.android.R
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.models.spaces.FeatureFlag
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.api.TogglePrivateChatHandler
import com.syrino.android.features.settings.components.SettingsSwitchComponent
import com.syrino.android.features.settings.components.SettingsSwitchModel
import com.syrino.android.features.chat.api.events.PrivateChatEvent
import com.syrino.android.models.utils.ToastUtil
import timber.log.Timber

@StabilityInferred(parameters = 1)
class SettingsChatFragment : BaseSettingsFragment<SettingsChatFragment>() {

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so flags turned off while the member was away close the screen
        // on return.
        if (!Network.current().isFeatureFlagEnabled(FeatureFlag.PRIVATE_CHAT) || !Network.current()
                .isFeatureFlagEnabled(FeatureFlag.INDIVIDUAL_PRIVATE_CHAT_CONTROL)
        ) {
            FragmentNavigator.handleBackPressed()
        }
    }

    override fun onSetupComponents() {
        super.onSetupComponents()

        // Subscribed during setup with this fragment as owner; each event only starts the flag
        // check again.
        TogglePrivateChatHandler().subscribeToEvent(this) { updatePrivateChatSettings(it) }

        setTitle(R.string.settings_chat_label)
        addBodyComponent(
            SettingsSwitchComponent(
                SettingsSwitchModel()
                    .setTitle(R.string.settings_chat_option_label)
                    .setDescription(R.string.settings_chat_option_description)
                    .setToggled(User.current().isPrivateChatEnabled)
                    .setShowDivider(false)
                    .setOnClickHandler(this::togglePrivateChatOption)
            )
        )

        LegacyAnalytics.sendGAScreen("Chat")
    }

    /**
     * Leaves the screen once private chat is no longer available in the network.
     */
    private fun updatePrivateChatSettings(event: PrivateChatEvent) {
        // The event's contents are not read; both flags are read fresh from Network.current().
        if (!Network.current().isFeatureFlagEnabled(FeatureFlag.PRIVATE_CHAT) ||
            !Network.current().isFeatureFlagEnabled(FeatureFlag.INDIVIDUAL_PRIVATE_CHAT_CONTROL)) {
            FragmentNavigator.handleBackPressed()
        }
    }

    /**
     * The new state is kept as a pending change and saved; a failed save shows why and drops it.
     */
    private fun togglePrivateChatOption(model: SettingsSwitchModel) {
        User.current().togglePrivateChat(model.isToggled, true)
        User.current().commitChanges(this, {}, { error ->
            Timber.e("Failed to save user Private Chat changes: %s", error.message)
            // An error with no message shows no toast, but the change is still cleared.
            error.message?.let { ToastUtil.showError(it) }
            User.current().clearChanges()
        })
    }
}
