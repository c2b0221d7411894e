/*
 * Shows a chat message as a file prompt that starts a download of the message link when clicked.
 * The theme text colour and the hidden remove button are set once, when the layout is initialised.
 * The file name, click target, icon colour and elevation are set from the model on each populate.
 */
package com.syrino.android.features.chat.component.detail.message

import android.view.View
import com.syrino.android.R
import com.syrino.android.data.constants.Elevation
import com.syrino.android.data.json.AssetData
import com.syrino.android.databinding.ComponentChatFileBinding
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.features.chat.component.detail.ChatMessageModel
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.utils.ViewHelper

class ChatFileComponent(
    model: ChatMessageModel
) : BaseComponent<ChatFileComponent, ChatMessageModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentChatFileBinding.bind(it) }
    override fun getLayoutResource() = R.layout.component_chat_file

    override fun onInitializeLayout(view: View) {
        binding.filePrompt.apply {
            // ifDarkLight chooses between the two colour resources according to the current theme.
            setFileNameTextColorRes(ifDarkLight(R.color.white, R.color.v2_gray))
            // Nothing in populate turns the remove button back on, so it stays hidden.
            toggleRemoveButton(false)
        }
    }

    override fun onPopulateView() {
        binding.filePrompt.apply {
            setFileName(model.message.fileName)
            setDefaultClickListener(AssetData.createForDownload(model.message.link))
            setIconColor()
            ViewHelper.toggleElevation(model.hasShadow, Elevation.LOW_ELEVATION, this)
        }
    }

    override fun onRenderLayout() { }

}
