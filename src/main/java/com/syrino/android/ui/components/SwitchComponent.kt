/*
 * Binds a SwitchModel to a row with a title, either a plain switch or a text toggle button, and a
 * spinner. A tap on either toggle flips the model's state and then signals its handler, while a
 * tap on the title goes to the title listener. onPopulateView pushes the text and checked state
 * into both toggle views. onRenderLayout chooses which toggle is visible, tints the switch and
 * styles the title. onShowSpinner swaps the title and toggle for the spinner while busy.
 */
package com.syrino.android.ui.components

import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.view.View
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.databinding.ComponentSwitchBinding
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.utils.ViewHelper

class SwitchComponent(model: SwitchModel) : BaseComponent<SwitchComponent, SwitchModel>(model)
{
    //region Properties
    private val binding by AutoComponentViewBinding(this, ComponentSwitchBinding::bind)
    //endregion Properties

    //region Lifecycle
    override fun getLayoutResource(): Int = R.layout.component_switch

    /**
     * The order matters: setToggled runs first so the handler in signalToggleClick receives the
     * new value, and signalToggleClick then marks the model dirty.
     */
    override fun onClick()
    {
        with (model)
        {
            setToggled(!isToggled)
            signalToggleClick()
        }
    }

    override fun onInitializeLayout(view: View)
    {
        // With the root listener removed, only the two toggle views trigger onClick; the title
        // gets its own listener without debounce.
        detachRootViewClickListener()
        attachViewClickListener(binding.switchButton, binding.toggleButton)
        binding.text.setOnClickListenerNoDebounce { model.signalTitleClick() }
    }

    override fun onPopulateView()
    {
        with (model) {
            binding.text.setText(title)

            // Only when both texts are non-blank; otherwise the toggle button keeps whatever text
            // it already has.
            if (hasToggleText()) {
                binding.toggleButton.setOnText(toggledOnText)
                binding.toggleButton.setOffText(toggledOffText)
            }

            // Both views get the state even though at most one is shown, so a later change of
            // which toggle is visible shows the right value.
            binding.switchButton.isChecked = isToggled
            binding.toggleButton.setToggle(isToggled)

            // Links in the title respond to taps only with LinkMovementMethod set, and it is set
            // only when the model flags clickable links.
            if (hasClickableLinks()) {
                binding.text.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    override fun onRenderLayout()
    {
        with(binding.switchButton) {
            // Each color array pairs by index with stateColorStates: first checked, then
            // unchecked. The thumb uses the same color in both states, while the track color
            // changes between them.
            thumbTintList = ColorStateList(stateColorStates,
                                           intArrayOf(
                                                   resolveColor(ifDarkLight(R.color.white, R.color.fillOnPrimaryColor)),
                                                   resolveColor(ifDarkLight(R.color.white, R.color.fillOnPrimaryColor))
                                           ))
            trackTintList = ColorStateList(stateColorStates,
                                           intArrayOf(
                                                   resolveColor(ifDarkLight(R.color.stroke_primary_color, R.color.stroke_button_color)),
                                                   resolveColor(ifDarkLight(R.color.stroke_button_pressed_color, R.color.stroke_button_focused_color))
                                           ))
        }
        when {
            // hideToggle takes priority: with toggle texts set and hideToggle true, both views are
            // hidden.
            model.hideToggle     -> {
                binding.switchButton.gone()
                binding.toggleButton.gone()
            }
            model.hasToggleText()   -> {
                binding.switchButton.gone()
                binding.toggleButton.visible()
            }
            else                    -> {
                binding.toggleButton.gone()
                binding.switchButton.visible()
            }
        }
        // REGULAR uses the smallest heading with a tertiary color; MEDIUM and LARGE share the
        // primary color and differ only in text appearance.
        when (model.titleStyle)
        {
            SwitchModel.TitleStyle.REGULAR -> {
                binding.text.setTextAppearance(R.style.Heading4_Text)
                binding.text.setTextColor(ifDarkLight(MNColor.grey_5, MNColor.textTertiaryColor))
            }

            SwitchModel.TitleStyle.MEDIUM  -> {
                binding.text.setTextAppearance(R.style.Heading3_Text)
                binding.text.setTextColor(ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor))
            }

            SwitchModel.TitleStyle.LARGE   -> {
                binding.text.setTextAppearance(R.style.Heading2_Text)
                binding.text.setTextColor(ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor))
            }
        }
    }

    override fun onShowSpinner(busy: Boolean)
    {
        super.onShowSpinner(busy)

        // While busy the spinner replaces the title text; when busy ends the title comes back.
        binding.spinner.visible(busy)
        binding.text.visible(!busy)

        // Only the toggle that is in use for this model is updated
        val toggleView: View = if (model.hasToggleText()) binding.toggleButton else binding.switchButton
        // hideToggle keeps the toggle hidden even after the spinner ends; for example busy false
        // with hideToggle true leaves it gone.
        toggleView.visible(!busy && !model.hideToggle)
    }
    //endregion Lifecycle

    //region Events
    fun getToggleXOnScreen(): Int
    {
        // Returns Int.MIN_VALUE before the layout exists, so callers must test for it. The
        // position is measured on the switchLayout container, not on the switch itself.
        return if (isLayoutInitialized()) ViewHelper.getViewXOnScreen(binding.switchLayout)
        else Int.MIN_VALUE
    }

    fun getToggleXCenterOnScreen(): Int
    {
        return if (isLayoutInitialized()) ViewHelper.getViewXCenterOnScreen(binding.switchLayout)
        else Int.MIN_VALUE
    }
    //endregion Events

    companion object
    {
        // Checked comes first and unchecked second; the entry with the negated attribute matches
        // any state that is not checked.
        private val stateColorStates = arrayOf (
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
        )
    }
}
