/*
 * Shows a chat message's HTML text in a single text view, with an optional shadow, and forwards
 * long presses to the base component's onLongClick. Unlike ChatTextComponent, it registers no
 * link-click listener.
 */
package com.syrino.android.features.chat.component.detail.message

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentChatTextBinding
import com.syrino.android.features.chat.component.detail.ChatMessageModel
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class ChatEmojiComponent(
    model: ChatMessageModel
) : BaseComponent<ChatEmojiComponent, ChatMessageModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentChatTextBinding.bind(it) }
    override fun getLayoutResource() = R.layout.component_chat_emoji

    override fun onInitializeLayout(view: View) {
    }

    override fun onPopulateView() {
        binding.messageText.apply {
            setTextAsHtml(model.message.htmlText)
            toggleTextShadow(model.hasShadow)
        }
    }

    override fun onRenderLayout() {
        // The lambda returns whatever onLongClick returns, and that value tells the view whether
        // the long press was consumed.
        binding.messageText.setOnLongClickListener {
            onLongClick()
        }
    }

}
