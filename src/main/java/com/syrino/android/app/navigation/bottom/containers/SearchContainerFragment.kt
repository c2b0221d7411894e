package com.syrino.android.app.navigation.bottom.containers

import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.screens.PlaceholderFragment

/**
 * The search tab of the main fragment.
 */
class SearchContainerFragment : TabContainerFragment()
{
    /**
     * The root is the search screen of the current space (SearchFragment) once it compiles; until then the tab holds a placeholder.
     */
    override fun createRootFragment(): MBFragment = PlaceholderFragment()
}
