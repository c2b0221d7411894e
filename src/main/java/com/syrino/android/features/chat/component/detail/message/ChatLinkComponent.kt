/*
 * Shows a chat message's link as text, with an optional shadow, and passes it to MBDeepLinker when
 * tapped.
 */
package com.syrino.android.features.chat.component.detail.message

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentChatLinkBinding
import com.syrino.android.features.chat.component.detail.ChatMessageModel
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class ChatLinkComponent(
    model: ChatMessageModel
) : BaseComponent<ChatLinkComponent, ChatMessageModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentChatLinkBinding.bind(it) }
    override fun getLayoutResource() = R.layout.component_chat_link

    override fun onInitializeLayout(view: View) { }

    override fun onPopulateView() {
        binding.messageLink.apply {
            // The raw link string is both the visible text and the tap target below, so the opened
            // target is exactly what is shown.
            setText(model.message.link)
            toggleTextShadow(model.hasShadow)
        }
    }

    override fun onRenderLayout() {
        // No long-click listener is set here, unlike the text and emoji components.
        binding.messageLink.setOnClickListener {
            MBDeepLinker.launch(model.message.link)
        }
    }

}
