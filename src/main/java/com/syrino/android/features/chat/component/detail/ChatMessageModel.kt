/*
 * Model for a chat message component, holding the message data, an optional link-click callback
 * and a shadow flag.
 */
package com.syrino.android.features.chat.component.detail

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class ChatMessageModel : BaseComponentModel<ChatMessageModel>(), ChatComponentModel {
//################# PUBLIC FIELDS #########################
    var message: ChatMessageData = ChatMessageData()
    
    /**
     * While this is null, signalLinkClicked does nothing.
     */
    var onLinkClickedHandler: MNConsumer<String>? = null
    var hasShadow: Boolean = false

//################# PUBLIC METHODS ########################
    fun signalLinkClicked(url: String) {
        onLinkClickedHandler?.accept(url)
    }
    
//################# ANY (Overrides, Interfaces, & Abstracts) ######
    override fun copy(source: ChatMessageModel) {
        super.copy(source)
        
        message = source.message
    }
}
