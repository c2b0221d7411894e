package com.syrino.android.ui.components

import android.content.res.ColorStateList
import android.view.View
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.databinding.ComponentCheckboxBinding
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A check box or radio button with a text, an optional description below it and an optional
 * tooltip icon. A tap asks the model to change the checked state, then reports the click.
 */
class CheckBoxComponent(model: CheckBoxModel) : BaseComponent<CheckBoxComponent, CheckBoxModel>(model)
{
    private val b by AutoComponentViewBinding(this) { ComponentCheckboxBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_checkbox

    override fun onInitializeLayout(view: View)
    {
        b.tooltipIcon.setOnClickListener { model.signalTooltipClick() }
    }

    override fun onClick()
    {
        if (!model.isEnabled || model.isBusy) return
        model.signalCheckChanged()
        super.onClick()
    }

    override fun onShowSpinner(busy: Boolean)
    {
        b.spinner.visible(busy)
        b.checkboxIcon.visible(!busy)
    }

    override fun onPopulateView()
    {
        b.checkboxText.visible(model.hasText())
        if (model.isHtmlText())
        {
            b.checkboxText.setThemeForLinks(themeContext)
            b.checkboxText.useThemeForLinks(model.useThemeForLinks())
            b.checkboxText.setTextAsHtml(model.getText().get(this), model.supportsHyperlinks())
        }
        else
        {
            b.checkboxText.setText(model.getText())
        }

        b.descriptionText.visible(model.hasDescription())
        b.descriptionText.setText(model.getDescription())

        b.tooltipIcon.visible(model.hasTooltip())
        if (model.hasTooltip())
        {
            b.tooltipIcon.setImageResource(model.getTooltip())
            b.tooltipIcon.setIconSize(model.getTooltipSize())
        }

        val icons = model.getIconMap()
        b.checkboxIcon.setImageResource(if (model.isChecked()) icons[1] else icons[0])
    }

    override fun onRenderLayout()
    {
        val checkboxColor = checkboxColor()
        b.checkboxIcon.imageTintList = ColorStateList.valueOf(
            (if (model.isChecked()) checkboxColor else ifDarkLight(MNColor.grey_5, MNColor.iconMutedColor)).get(this))

        b.checkboxText.setTextAppearance(model.getTextStyle())
        val textColor = when (model.getTextColorStyle())
        {
            CheckBoxModel.TextColorStyle.MATCH_CHECKBOX -> if (model.isChecked()) checkboxColor else MNColor.textPrimaryColor
            CheckBoxModel.TextColorStyle.PRIMARY_TEXT -> MNColor.textPrimaryColor
        }
        // A disabled box fades its text unless the model keeps the text style as it is.
        b.checkboxText.setTextColor(textColor.toDisabledColor(model.isEnabled || !model.getTextStyleDisabled()))
        b.descriptionText.setTextColor(MNColor.textSecondaryColor)
        b.tooltipIcon.setColor(model.getTooltipColor())
        rootView.alpha = if (model.isEnabled) 1f else 0.5f
    }

    /**
     * The color of a checked box, after the model's color style.
     */
    private fun checkboxColor(): MNColor = when (model.getColorStyle())
    {
        CheckBoxModel.ColorStyle.NETWORK,
        CheckBoxModel.ColorStyle.SPACE,
        CheckBoxModel.ColorStyle.INTERMEDIATE,
        CheckBoxModel.ColorStyle.QUIZ -> themeContext.buttonColor
        CheckBoxModel.ColorStyle.SUCCESS -> MNColor.color_6
        CheckBoxModel.ColorStyle.ONBOARDING,
        CheckBoxModel.ColorStyle.PRIMARY_BRAND_COLOR -> MNColor.textPrimaryColor
    }
}
