package com.syrino.android.ui.components.text

import com.syrino.android.features.media.data.LinkInfo
import com.syrino.android.ui.components.todo.base.ComponentAction

/**
 * A link tapped in the HTML text of a [TextComponent]: its URL and its text.
 */
class TextLinkClickedAction(val url: String, val text: String) : ComponentAction<TextComponent>
{
    override fun run(component: TextComponent)
    {
        component.model.signalLinkClicked(LinkInfo(url))
    }
}
