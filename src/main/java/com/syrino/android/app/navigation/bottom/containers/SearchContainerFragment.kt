package com.syrino.android.app.navigation.bottom.containers

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.features.search.screens.SearchFragment
import com.syrino.android.ui.fragments.MBFragment

/**
 * The search tab of the main fragment.
 */
class SearchContainerFragment : TabContainerFragment()
{
    /**
     * The root is the search screen of the current network.
     */
    override fun createRootFragment(): MBFragment = SearchFragment.create(Network.current().id)
}
