/*
 * Renders a spinner component whose only work happens at render time, when it pushes the model's
 * size and color onto the spinner view in the inflated layout.
 */
package com.syrino.android.app.component.spinner

import android.view.View

import com.syrino.android.R
import com.syrino.android.databinding.ComponentSpinnerBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class SpinnerComponent(model: SpinnerModel) :
    BaseComponent<SpinnerComponent, SpinnerModel>(model) {

    /**
     * The binding is created on its first use in onRenderLayout, so it is bound to the rootView
     * that exists then and is reused afterwards.
     */
    private val binding: Lazy<ComponentSpinnerBinding> =
        lazy { ComponentSpinnerBinding.bind(rootView) }

    override fun getLayoutResource(): Int
        = R.layout.component_spinner

    override fun onInitializeLayout(view: View) {
    }

    override fun onPopulateView() {
    }

    override fun onRenderLayout() {
        binding.value.spinner.setSize(model.size)
        binding.value.spinner.setColor(model.color)
    }
}
