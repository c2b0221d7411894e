package com.syrino.android.app.navigation.bottom.containers

import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.screens.PlaceholderFragment

/**
 * The profile tab of the main fragment.
 */
class ProfileContainerFragment : TabContainerFragment()
{
    /**
     * The root is the current user's own profile once the profile area writes it; until then the tab holds a placeholder.
     */
    override fun createRootFragment(): MBFragment = PlaceholderFragment()
}
