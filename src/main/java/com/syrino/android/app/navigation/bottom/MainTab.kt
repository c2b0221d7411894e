package com.syrino.android.app.navigation.bottom

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.fragment.app.Fragment

/**
 * The main (home) tab: tapping it while it is selected and already at its root opens the home
 * navigation page.
 */
class MainTab(
    @IdRes tabId: Int,
    @StringRes title: Int,
    icon: ImageVector,
    fragmentCreator: () -> Fragment
) : BottomNavigationTab(tabId, title, icon, fragmentCreator)
{
    /**
     * Whether the home navigation page is what the main fragment shows; tapping the tab then
     * brings the tab's content back.
     */
    var homeNavVisible: Boolean = false

    /**
     * Whether the next tap on the tab opens the home navigation page.
     */
    var pendingHomeNav: Boolean = false
}
