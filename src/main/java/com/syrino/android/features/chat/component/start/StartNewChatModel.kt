package com.syrino.android.features.chat.component.start

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * Model of a [StartNewChatComponent]: the row's title and [onStartChat], run when it is tapped.
 */
class StartNewChatModel : BaseComponentModel<StartNewChatModel>()
{
    var title: MNString = MNString.EMPTY
    var onStartChat: (() -> Unit)? = null
}
