package com.syrino.android.app.navigation.bottom.containers

import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.screens.PlaceholderFragment

/**
 * The chat tab of the main fragment.
 */
class ChatContainerFragment : TabContainerFragment()
{
    /**
     * The root is the conversation list (ConversationListFragment) once the chat area writes it; until then the tab holds a placeholder.
     */
    override fun createRootFragment(): MBFragment = PlaceholderFragment()
}
