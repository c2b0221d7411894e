/*
 * Builds the appearance settings screen: a switch for GIF autoplay and three radio-style options
 * for the contrast mode (follow system, dark, light). The switch writes its state to the current
 * user and saves it. Each option's listener calls onContrastModeChanged, which resets all three
 * boxes from the chosen mode and then stores it in App.appContrastMode. The three option
 * components are fields so that this listener can reach every option, not only the tapped one.
 */
package com.syrino.android.features.settings.fragments

import androidx.compose.runtime.internal.StabilityInferred
import com.syrino.android.R
import com.syrino.android.app.managers.App
import com.syrino.android.app.theme.AppContrastMode
import com.syrino.android.data.models.User
import com.syrino.android.features.settings.components.SettingsSwitchComponent
import com.syrino.android.features.settings.components.SettingsSwitchModel
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.CheckBoxModel
import timber.log.Timber

@StabilityInferred(parameters = 0)
class SettingsAppearanceFragment : BaseSettingsFragment<SettingsAppearanceFragment>() {

    /**
     * Created with the fragment and added to the body later by addContrastOption, so
     * onContrastModeChanged can update each of them after setup.
     */
    val contrastOptionComponent = CheckBoxComponent(CheckBoxModel())
    val darkOptionComponent = CheckBoxComponent(CheckBoxModel())
    val lightOptionComponent = CheckBoxComponent(CheckBoxModel())

    override fun onSetupComponents() {
        super.onSetupComponents()
        setTitle(R.string.title_settings_appearance)
        addBodyComponent(
            SettingsSwitchComponent(
                SettingsSwitchModel()
                    .setTitle(R.string.settings_appearance_gifs_autoplay_label)
                    .setToggled(User.current().isGifAutoplayEnabled)
                    .setShowDivider(false)
                    .setOnClickHandler(this::toggleGifAutoplay)
            )
        )
        addSmallSpacer()
        addText(R.string.settings_appearance_display_mode_label)
        addSmallSpacer()
        // These calls set the on-screen order: follow system, dark, light.
        addContrastOption(contrastOptionComponent, AppContrastMode.FOLLOW_SYSTEM)
        addContrastOption(darkOptionComponent, AppContrastMode.DARK)
        addContrastOption(lightOptionComponent, AppContrastMode.LIGHT)
    }

    /**
     * Turns one box into a radio button labelled for its mode, checks it only when the mode
     * matches App.appContrastMode at setup, and adds it to the body.
     */
    private fun addContrastOption(checkBox: CheckBoxComponent, mode: AppContrastMode) {
        checkBox.withDefaultHorizontalMargins()

        // With no else branch, this when must name every AppContrastMode, so a new mode does not
        // compile until it gets a label here.
        val textRes = when (mode) {
            AppContrastMode.FOLLOW_SYSTEM -> R.string.follow_system_theme
            AppContrastMode.LIGHT -> R.string.light_mode
            AppContrastMode.DARK -> R.string.dark_mode
        }

        checkBox.model.apply {
            setStyle(CheckBoxModel.Style.RADIO)
            setText(textRes)
            if (App.appContrastMode == mode) {
                setChecked()
            }
            // Each listener holds its own mode, so tapping the dark option calls
            // onContrastModeChanged(DARK) whatever state the box reports.
            setOnCheckChangedListener { onContrastModeChanged(mode) }
        }
        addBodyComponent(checkBox)
    }

    /**
     * The new state is kept as a pending change and saved; a failed save drops the pending change.
     */
    private fun toggleGifAutoplay(model: SettingsSwitchModel) {
        User.current().toggleGifAutoplay(model.isToggled, true)
        User.current().commitChanges(this, {}, { error ->
            Timber.e("Failed to save user Gif Autoplay changes: %s", error.message)
            User.current().clearChanges()
        })
    }

    /**
     * Only the chosen option stays checked, and the mode is applied to the app. Answers false: the
     * boxes were set here, not by the tapped box itself.
     */
    private fun onContrastModeChanged(mode: AppContrastMode): Boolean {
        // Every box is set, not only the tapped one, so exactly one stays checked; for DARK this
        // gives follow-system false, dark true and light false.
        contrastOptionComponent.model.toggleChecked(mode == AppContrastMode.FOLLOW_SYSTEM).markDirty()
        darkOptionComponent.model.toggleChecked(mode == AppContrastMode.DARK).markDirty()
        lightOptionComponent.model.toggleChecked(mode == AppContrastMode.LIGHT).markDirty()
        // The app-wide mode changes only after the boxes show the choice.
        App.appContrastMode = mode
        return false
    }
}
