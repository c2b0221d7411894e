/*
 * Holds the data a ChatToastComponent renders: the conversation plus text and background color
 * resources, whose defaults ifDarkLight picks from the current theme. copy transfers all three
 * after the base fields.
 */
package com.syrino.android.ui.components

import androidx.annotation.ColorRes
import com.syrino.android.R
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class ChatToastModel : BaseComponentModel<ChatToastModel>()
{
    @ColorRes var textColorRes = ifDarkLight(R.color.black, R.color.white)
    @ColorRes var backgroundColorRes = ifDarkLight(R.color.grey_1, R.color.grey_4)

    var conversation: Conversation = Conversation.empty()

    override fun copy(source : ChatToastModel)
    {
        super.copy(source)

        conversation = source.conversation
        textColorRes = source.textColorRes
        backgroundColorRes = source.backgroundColorRes
    }
}
