package com.syrino.android.app.navigation.bottom.containers

import com.syrino.android.features.notifications.screens.NotificationFragment
import com.syrino.android.ui.fragments.MBFragment

/**
 * The notifications tab of the main fragment.
 */
class NotificationContainerFragment : TabContainerFragment()
{
    override fun createRootFragment(): MBFragment = NotificationFragment()
}
