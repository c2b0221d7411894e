package com.syrino.android.features.chat.component.detail

import com.syrino.android.ui.components.todo.base.BaseComponentModel
import java.time.ZonedDateTime

/**
 * The day the messages that follow were written: the model of [ChatSeparatorComponent].
 */
class ChatSeparatorModel : BaseComponentModel<ChatSeparatorModel>(), ChatComponentModel {
//################# PUBLIC FIELDS #########################
    var timestamp: ZonedDateTime = ZonedDateTime.now()
    var hasTimestamp: Boolean = true
    var hasShadow: Boolean = false
}
