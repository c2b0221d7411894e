/*
 * Shows a ToggleableButtonModel in the same layout the plain button uses, with the icon slot
 * hidden. A tap on the surface goes to a click dispatcher built on this component. Each populate
 * shows the label for the current state, marks the surface selected when on and fades it while
 * disabled. While busy, the spinner hides the label.
 */
package com.syrino.android.app.component.button.toggle

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.consumers.ClickDispatcher
import com.syrino.android.R
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.SpinnerView

/**
 * A button with two states, on and off, labelled by its model for each; a tap switches it.
 */
class ToggleableButtonComponent(@JvmField val buttonModel: ToggleableButtonModel) :
    BaseComponent<ToggleableButtonComponent, ToggleableButtonModel>(buttonModel)
{
    private lateinit var surface: FrameLayout
    private lateinit var text: TextView
    private lateinit var spinner: SpinnerView

    override fun getLayoutResource(): Int = R.layout.components_button

    override fun onInitializeLayout(view: View)
    {
        surface = view.requireViewById(R.id.components_button_surface)
        text = view.requireViewById(R.id.components_button_text)
        spinner = view.requireViewById(R.id.components_button_spinner)
        // This button never fills the layout's icon slot, so the slot is hidden once here and not
        // touched again.
        view.requireViewById<View>(R.id.components_button_icon).visibility = View.GONE
        detachRootViewClickListener()
        surface.setOnClickListener(ClickDispatcher(this, 11))
    }

    override fun onShowSpinner(busy: Boolean)
    {
        spinner.visibility = if (busy) View.VISIBLE else View.GONE
        text.visibility = if (busy) View.INVISIBLE else View.VISIBLE
    }

    override fun onPopulateView()
    {
        text.text = (if (buttonModel.isToggled) buttonModel.toggledOnText else buttonModel.toggledOffText).get(this)
        // The selected flag follows the toggle, so a state-list background in the layout can look
        // different for on and off.
        surface.isSelected = buttonModel.isToggled
        surface.alpha = if (buttonModel.isEnabled) 1f else 0.4f
    }

    /**
     * No part of this button depends on a style; everything it shows is set in onPopulateView.
     */
    override fun onRenderLayout() { }
}
