package com.syrino.android.features.chat.fragments

import com.syrino.android.app.callbacks.MNAction
import java.io.Serializable

/**
 * A step of a chat screen kept to run later: runs [step]; [kind] names it.
 */
class ConversationCallback(private val step: MNAction, private val kind: Int) : MNAction, Serializable
{
    override fun runThrows()
    {
        step.run()
    }
}
