package com.syrino.android.features.chat.fragments

import java.io.Serializable
import timber.log.Timber

/**
 * Callbacks of a conversation screen that take a text, selected by [kind]: 1 is a picked
 * conversation starter, which goes into the composer.
 */
class ConversationDetailCallback(val fragment: BaseConversationDetailFragment, val kind: Int) : (String) -> Unit, Serializable
{
    override fun invoke(text: String)
    {
        when (kind)
        {
            1    -> fragment.applyConversationStarter(text)
            else -> Timber.w("No conversation screen callback of kind $kind for \"$text\"")
        }
    }
}
