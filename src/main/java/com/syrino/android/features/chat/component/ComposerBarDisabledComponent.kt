/*
 * Renders a message view whose text comes from ComposerBarDisabledModel. The layout is inflated
 * from component_composer_bar_disabled, the view's background is painted once in
 * onInitializeLayout according to the dark or light theme, and onPopulateView copies the model's
 * message into the view on each populate.
 */
package com.syrino.android.features.chat.component

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentComposerBarDisabledBinding
import com.syrino.android.extensions.ColorPainter
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class ComposerBarDisabledComponent(model: ComposerBarDisabledModel) :
    BaseComponent<ComposerBarDisabledComponent, ComposerBarDisabledModel>(model) {
//################# BINDING CONFIGURATION #################
    private val binding by AutoComponentViewBinding(this) { ComponentComposerBarDisabledBinding.bind(it) }

//################# COMPONENT METHODS #####################
    override fun getLayoutResource(): Int = R.layout.component_composer_bar_disabled

    override fun onInitializeLayout(view: View) {
        // Background color resources for the dark and the light theme
        ColorPainter.paintBackground(binding.disabledMessage, ifDarkLight(R.color.grey_2, R.color.fillDisabledColor))
    }

    override fun onPopulateView() {
        // Receives the model's MNString as it stands, so a model that was never given a message
        // shows MNString.EMPTY.
        binding.disabledMessage.setText(model.getMessage())
    }

    override fun onRenderLayout() {
        // No click handling
    }
}
