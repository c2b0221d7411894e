/*
 * Drives a Material FloatingActionButton that is the layout's root view. Rendering sets its tint
 * colors and enabled state, and populating sets its icon from the model's drawable resource.
 */
package com.syrino.android.app.component.floatingactionbutton

import android.content.res.ColorStateList
import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.syrino.android.R
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A floating action button; its visibility follows the model like any component's.
 */
class FloatingActionButtonComponent(model: FloatingActionButtonModel) :
    BaseComponent<FloatingActionButtonComponent, FloatingActionButtonModel>(model)
{
    /**
     * Casts on every access, so a layout whose root is not a FloatingActionButton throws a
     * ClassCastException here.
     */
    private val button: FloatingActionButton
        get() = rootView as FloatingActionButton

    override fun getLayoutResource(): Int = R.layout.component_floating_action_button

    override fun onInitializeLayout(view: View) {}

    override fun onRenderLayout()
    {
        // The model's default MNColor.EMPTY selects the theme's button color, and any color the
        // model sets takes its place.
        val background = if (model.backgroundColor.isNotEmpty()) model.backgroundColor else themeContext.buttonColor
        button.backgroundTintList = ColorStateList.valueOf(background.get(this))
        button.imageTintList = ColorStateList.valueOf(model.iconColor.get(this))
        button.isEnabled = model.isEnabled
    }

    override fun onPopulateView()
    {
        button.setImageResource(model.iconRes)
    }
}
