package com.syrino.android.features.chat.fragments

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.models.utils.MoreMenuResult
import java.io.Serializable

/**
 * What was chosen in the "more" menu of a chat ([fragment]'s): after any choice the chat's
 * messages are drawn again, so that they show the change (muted, left...).
 */
class ConversationMoreMenuCallback(
    private val fragment: LegacyBaseConversationDetailFragment,
    private val kind: Int
) : MNConsumer<MoreMenuResult>, Serializable
{
    override fun acceptThrows(t: MoreMenuResult)
    {
        if (t.menuAction == MoreMenuResult.NONE) return
        fragment.adapter.notifyDataSetChanged()
    }
}
