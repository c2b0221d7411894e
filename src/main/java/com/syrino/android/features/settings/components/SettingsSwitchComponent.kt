package com.syrino.android.features.settings.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentSettingsSwitchBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * Shows a [SettingsSwitchModel]. A tap anywhere on the row flips the switch and then signals the
 * model's click handler, which reads the new state.
 */
class SettingsSwitchComponent(model: SettingsSwitchModel) : BaseComponent<SettingsSwitchComponent, SettingsSwitchModel>(model)
{
    //region Properties
    private val binding by AutoComponentViewBinding(this, ComponentSettingsSwitchBinding::bind)
    //endregion Properties

    //region Lifecycle
    override fun getLayoutResource(): Int = R.layout.component_settings_switch

    override fun onClick()
    {
        model.setToggled(!model.isToggled)
        binding.switchButton.isChecked = model.isToggled
        model.signalClick()
    }

    override fun onInitializeLayout(view: View)
    {
        attachViewClickListener(binding.switchButton)
    }

    override fun onPopulateView()
    {
        binding.title.setText(model.title)
        binding.description.setText(model.description)
        binding.switchButton.isChecked = model.isToggled
    }

    override fun onRenderLayout()
    {
        binding.description.visible(model.hasDescription())
        binding.divider.visible(model.showDivider)
    }
    //endregion Lifecycle
}
