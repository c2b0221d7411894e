/*
 * Draws a settings card with an optional icon, a title, an optional description and a switch. Taps
 * on the switch go through onClick, which flips the model first, mirrors it onto the switch and
 * then signals the handler. onPopulateView sets the switch from the model each time, so a
 * repopulate shows whatever the model holds.
 */
package com.syrino.android.features.settings.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentSettingsSwitchCardBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * Shows a [SettingsSwitchCardModel]. A tap flips the switch and then signals the model's click
 * handler, which reads the new state.
 */
class SettingsSwitchCardComponent(model: SettingsSwitchCardModel) : BaseComponent<SettingsSwitchCardComponent, SettingsSwitchCardModel>(model)
{
    //region Properties
    private val binding by AutoComponentViewBinding(this, ComponentSettingsSwitchCardBinding::bind)
    //endregion Properties

    //region Lifecycle
    override fun getLayoutResource(): Int = R.layout.component_settings_switch_card

    override fun onClick()
    {
        model.setToggled(!model.isToggled)
        // Set right after the model so the switch matches it even before the next populate.
        binding.switchButton.isChecked = model.isToggled
        model.signalClick()
    }

    override fun onInitializeLayout(view: View)
    {
        attachViewClickListener(binding.switchButton)
    }

    override fun onPopulateView()
    {
        // A zero icon leaves the image untouched, and onRenderLayout hides it.
        if (model.icon != 0) binding.icon.setImageResource(model.icon)
        binding.title.setText(model.title)
        binding.description.setText(model.description)
        binding.switchButton.isChecked = model.isToggled
    }

    override fun onRenderLayout()
    {
        binding.icon.visible(model.icon != 0)
        binding.description.visible(model.description.isNotBlank())
    }
    //endregion Lifecycle
}
