/*
 * Shows a date label for ChatSeparatorModel's timestamp, formatted with toSmartDateMedium using
 * the view's context.
 */
package com.syrino.android.features.chat.component.detail

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentChatSeparatorBinding
import com.syrino.android.extensions.toSmartDateMedium
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class ChatSeparatorComponent(model: ChatSeparatorModel)
    : BaseComponent<ChatSeparatorComponent, ChatSeparatorModel>(model) {
//################# BINDING CONFIGURATION #################
    private val binding by AutoComponentViewBinding(this) { ComponentChatSeparatorBinding.bind(it) }

//################# COMPONENT METHODS ####################
    override fun getLayoutResource(): Int = R.layout.component_chat_separator
    
    override fun onInitializeLayout(view: View) {
        // No Implementation
    }

    override fun onPopulateView() {
        binding.timestamp.apply {
            // The text is set even when the label is hidden, because hasTimestamp controls only
            // visibility. hasShadow toggles the text shadow.
            text = model.timestamp.toSmartDateMedium(context)
            toggleTextShadow(model.hasShadow)
            visible(model.hasTimestamp)
        }
    }

    /**
     * None of the views react to clicks.
     */
    override fun onRenderLayout() { } // No Implementation
}
