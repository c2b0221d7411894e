/*
 * Renders a chat message's HTML text with an optional shadow, opens embedded links through
 * MBDeepLinker and forwards long presses to the base component's onLongClick.
 */
package com.syrino.android.features.chat.component.detail.message

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentChatTextBinding
import com.syrino.android.features.chat.component.detail.ChatMessageModel
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class ChatTextComponent(
    model: ChatMessageModel
) : BaseComponent<ChatTextComponent, ChatMessageModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentChatTextBinding.bind(it) }
    override fun getLayoutResource() = R.layout.component_chat_text

    override fun onInitializeLayout(view: View) { }

    override fun onPopulateView() {
        binding.messageText.apply {
            setTextAsHtml(model.message.htmlText)
            toggleTextShadow(model.hasShadow)
            // Only a link whose target differs from its visible text is opened. A link shown as
            // "docs" that points to a page launches, while a link whose text equals its URL does
            // nothing in this listener.
            setOnLinkClickedListener { url, text ->
                if (url != text) {
                    MBDeepLinker.launch(url)
                }
            }
        }
    }

    override fun onRenderLayout() {
        binding.messageText.setOnLongClickListener {
            onLongClick()
        }
    }

}
