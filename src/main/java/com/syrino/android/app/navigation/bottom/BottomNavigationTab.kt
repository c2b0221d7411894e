package com.syrino.android.app.navigation.bottom

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.fragment.app.Fragment

/**
 * One tab of the main fragment's bottom bar.
 *
 * @param tabId          the ID of the view that holds the tab's content fragment
 * @param title          the tab's label
 * @param icon           the tab's icon
 * @param fragmentCreator creates the tab's content fragment
 * @param indicatorCount the count shown on the tab's badge, read each time the bar is drawn
 */
open class BottomNavigationTab(
    @IdRes val tabId: Int,
    @StringRes val title: Int,
    val icon: ImageVector,
    val fragmentCreator: () -> Fragment,
    val indicatorCount: () -> Int = { 0 }
)
{
    /**
     * Whether the tab shows a dot for new activity.
     */
    var showActivityIndicator: Boolean by mutableStateOf(false)

    /**
     * A tip waiting to be shown over the tab.
     */
    var pendingTipStringResId: Int? by mutableStateOf(null)

    /**
     * Changes whenever the tab must be drawn again, so what it reads from the app's models is read
     * anew.
     */
    var renderVersion: Int by mutableIntStateOf(0)
        private set

    /**
     * Draws the tab again.
     */
    fun rerenderView()
    {
        renderVersion++
    }

    /**
     * Queues [tipResourceId] to be shown over the tab.
     */
    fun showTipForTab(@StringRes tipResourceId: Int)
    {
        pendingTipStringResId = tipResourceId
    }
}
