/*
 * Draws a settings label row from its model in two passes: onPopulateView copies the label, title
 * and icons into the bound views, and onRenderLayout hides the parts the model leaves empty and
 * colours the title by the style. The style lives on the component, not the model, so a style set
 * after the row has rendered shows only at the next render.
 */
package com.syrino.android.features.settings.components

import android.content.res.ColorStateList
import android.view.View
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.databinding.ComponentSettingsLabelBinding
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * Shows a [SettingsLabelModel]. Rows with a click handler are tappable; the others only show text.
 */
class SettingsLabelComponent(model: SettingsLabelModel) : BaseComponent<SettingsLabelComponent, SettingsLabelModel>(model)
{
    //region Properties
    private val binding by AutoComponentViewBinding(this, ComponentSettingsLabelBinding::bind)

    /**
     * Only onRenderLayout reads this; it stays DEFAULT unless setStyle changes it.
     */
    private var style: Style = Style.DEFAULT
    //endregion Properties

    fun setStyle(style: Style) = apply { this.style = style }

    //region Lifecycle
    override fun getLayoutResource(): Int = R.layout.component_settings_label

    override fun onInitializeLayout(view: View) {}

    override fun onPopulateView()
    {
        with(model) {
            binding.label.setText(label)
            binding.title.setText(title)
            // Zero means no icon, so the image is left as it was and onRenderLayout hides the
            // view.
            if (leftIcon != 0) binding.leftIcon.setImageResource(leftIcon)
            // Null keeps the tint the layout gives; otherwise the colour resource is resolved and
            // applied as a single-colour tint.
            leftIconColor?.let { binding.leftIcon.imageTintList = ColorStateList.valueOf(resolveColor(it)) }
            if (rightIcon != 0) binding.rightIcon.setImageResource(rightIcon)
        }
    }

    override fun onRenderLayout()
    {
        binding.label.visible(model.label.isNotBlank())
        binding.leftIcon.visible(model.leftIcon != 0)
        binding.rightIcon.visible(model.rightIcon != 0)
        when (style)
        {
            // Each style gives the title one of two colours, and ifDarkLight picks between them by
            // theme.
            Style.DEFAULT -> binding.title.setTextColor(ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor))
            Style.WARNING -> binding.title.setTextColor(ifDarkLight(MNColor.color_17, MNColor.textWarningColor))
        }
    }
    //endregion Lifecycle

    enum class Style
    {
        DEFAULT,
        WARNING
    }
}
