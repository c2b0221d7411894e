/*
 * Wires a tap on the whole row to the model's click handler and applies the style's label, email
 * and arrow colors when a style is set. It then fills in the label and the model's email.
 */
package com.syrino.android.features.onboarding.external.component

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentSignedInAsBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * "Signed in as" with the user's email; a tap runs the model's click handler.
 */
class ExternalSignedInAsComponent(
    model: ExternalSignedInAsModel
) : BaseComponent<ExternalSignedInAsComponent, ExternalSignedInAsModel>(model) {

    private val binding by AutoComponentViewBinding(this, ComponentSignedInAsBinding::bind)

    override fun getLayoutResource(): Int = R.layout.component_signed_in_as

    override fun onInitializeLayout(view: View) {
        // The handler is read at tap time, so one set after this still runs; with none set, a tap
        // does nothing.
        binding.root.setOnClickListener { model.onClickHandler?.invoke() }
    }

    override fun onRenderLayout() {
        model.componentStyle?.let { style ->
            binding.label.setTextColor(style.computeLabelColor().get(binding.label))
            binding.email.setTextColor(style.computeEmailColor().get(binding.email))
            binding.rightArrow.setTextColor(style.computeArrowColor().get(binding.rightArrow))
        }
    }

    override fun onPopulateView() {
        binding.label.setText(R.string.external_signed_in_as)
        // The model's getter gives the current user's email when none was set.
        binding.email.text = model.email
    }
}
