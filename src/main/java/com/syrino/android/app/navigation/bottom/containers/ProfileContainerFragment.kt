package com.syrino.android.app.navigation.bottom.containers

import com.syrino.android.data.models.User
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.ui.fragments.MBFragment

/**
 * The profile tab of the main fragment.
 */
class ProfileContainerFragment : TabContainerFragment()
{
    /**
     * The root is the current user's own profile.
     */
    override fun createRootFragment(): MBFragment = ProfileFragment.createForUser(User.current().id)
}
