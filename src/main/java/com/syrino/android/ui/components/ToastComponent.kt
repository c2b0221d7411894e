/*
 * Shows a toast row whose text is rendered as HTML from a ToastModel. Link taps go to the model's
 * listener, and the text and background colors come from the model.
 */
package com.syrino.android.ui.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentToastBinding
import com.syrino.android.extensions.paintBackground
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class ToastComponent(model: ToastModel) : BaseComponent<ToastComponent, ToastModel>(model)
{
    private val binding by AutoComponentViewBinding(this, ComponentToastBinding::bind)

    override fun getLayoutResource(): Int = R.layout.component_toast

    override fun onInitializeLayout(view: View)
    {
        // The listener is passed once, when the layout is first set up.
        binding.toastText.setOnLinkClickedListener(model.onClickListener)
    }

    override fun onPopulateView()
    {
        binding.toastText.setTextAsHtml(model.text)
    }

    override fun onRenderLayout()
    {
        // Theme link coloring is turned off so links are not styled by the theme's link color.
        binding.toastText.useThemeForLinks(false)
        binding.toastText.setTextColor(model.textColor)
        binding.root.paintBackground(model.backgroundColor)
    }
}
