package com.syrino.android.app.navigation.bottom.containers

import com.syrino.android.features.chat.fragments.ConversationListFragment
import com.syrino.android.ui.fragments.MBFragment

/**
 * The chat tab of the main fragment.
 */
class ChatContainerFragment : TabContainerFragment()
{
    /**
     * The root is the conversation list.
     */
    override fun createRootFragment(): MBFragment = ConversationListFragment()
}
