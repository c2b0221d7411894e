/*
 * Shows exactly one of two views: each time the component populates its view, the spinner is
 * visible while the model's state is SPINNING and the icon once it is CHECKED. Layout setup and
 * rendering do nothing here, so the state alone decides what shows.
 */
package com.syrino.android.app.component.fancyspinner

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentFancySpinnerBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * A spinner that turns into a check mark once its model says the work is done.
 */
class FancySpinnerComponent(model: FancySpinnerModel) : BaseComponent<FancySpinnerComponent, FancySpinnerModel>(model)
{
    private val binding by AutoComponentViewBinding(this) { ComponentFancySpinnerBinding.bind(it) }

    override fun getLayoutResource(): Int = R.layout.component_fancy_spinner

    override fun onInitializeLayout(view: View) {}

    override fun onRenderLayout() {}

    override fun onPopulateView()
    {
        // Any state other than CHECKED counts as spinning, so the two visibility calls below are
        // always opposite.
        val checked = model.state == FancySpinnerState.CHECKED
        binding.spinner.visible(!checked)
        binding.icon.visible(checked)
    }
}
