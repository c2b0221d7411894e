/*
 * Shows the typing indicator text that ChatTypingModel builds for the view's context. The
 * component has no layout setup and no click handling of its own.
 */
package com.syrino.android.features.chat.component.detail

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentChatTypingBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class ChatTypingComponent(model: ChatTypingModel) : BaseComponent<ChatTypingComponent, ChatTypingModel>(model) {
//################# BINDING CONFIGURATION #################
    private val binding by AutoComponentViewBinding(this) { ComponentChatTypingBinding.bind(it) }

//################# COMPONENT METHODS ####################
    override fun getLayoutResource(): Int = R.layout.component_chat_typing
    
    override fun onInitializeLayout(view: View) {
        // No Implementation
    }

    override fun onPopulateView() {
        // When nobody is typing, buildIndicatorText returns an empty string, so the view is
        // cleared rather than hidden.
        binding.indicatorText.text = model.buildIndicatorText(viewContext)
    }

    override fun onRenderLayout() {
        // No click handling
    }
}
