/*
 * Lays out the app's main screen as a two-page horizontal pager (home navigation and content)
 * stacked above an optional bottom bar. The content page stacks the checklist, the live gallery
 * and the tabs' own pager. Two pager states tie the parts together. A bar tap runs onTabSelected,
 * which can move the tabs' pager, the outer pager, or a tab's fragment stack.
 * MainTab.pendingHomeNav carries a request to open the home navigation page. The two callbacks are
 * driven by effects on the settled page and the unread count.
 */
package com.syrino.android.app.navigation.bottom.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import com.syrino.android.app.navigation.bottom.BottomNavigationTab
import com.syrino.android.app.navigation.bottom.MainTab
import com.syrino.android.app.navigation.bottom.components.BottomTabsPager
import com.syrino.android.app.navigation.bottom.components.BottomTabsRow
import com.syrino.android.app.navigation.bottom.containers.TabContainerFragment
import com.syrino.android.app.navigation.bottom.viewmodels.MainFragmentModel.MainTabs
import com.syrino.android.features.drawer.pages.FlexSpaceNavigationDrawer
import com.syrino.android.features.drawer.pages.NavigationDrawerState
import com.syrino.android.features.live.components.GlobalLiveGalleryComponent
import com.syrino.android.features.notifications.NotificationManager
import com.syrino.android.features.welcomechecklist.components.WelcomeChecklistComposite
import com.syrino.android.ui.compose.components.wrappers.ViewComponentWrapper
import kotlinx.coroutines.launch

/**
 * The main screen: two pages, the home navigation and the content, over the bottom bar. The content
 * page shows the welcome checklist and the live gallery when they are on, above the selected tab.
 *
 * @param onMainTab         told whether the home navigation page shows
 * @param onNotificationTab told whether there are unread notifications
 */
@Composable
fun MainScreen(
    drawerState: NavigationDrawerState,
    pagerState: PagerState,
    bottomTabsPagerState: PagerState,
    bottomTabs: List<BottomNavigationTab>,
    onMainTab: (Boolean) -> Unit,
    onNotificationTab: (Boolean) -> Unit,
    showWelcomeChecklist: Boolean,
    welcomeChecklist: WelcomeChecklistComposite,
    showLiveGallery: Boolean,
    liveGalleryComponent: GlobalLiveGalleryComponent,
    contentFragmentManager: FragmentManager,
    showBottomTabs: Boolean = true,
    isPageSwipeEnabled: Boolean = true
) {
    val scope = rememberCoroutineScope()
    val unreadNotificationCount by NotificationManager.unreadCount.collectAsState()

    // Keyed on the count, so the effect reruns only when the count changes; any count above zero
    // reports true.
    LaunchedEffect(unreadNotificationCount) {
        onNotificationTab(unreadNotificationCount > 0)
    }
    // Keyed on settledPage rather than currentPage, so it reports once a swipe has come to rest,
    // not while it passes between pages.
    LaunchedEffect(pagerState.settledPage) {
        onMainTab(pagerState.settledPage == MainTabs.HOME_NAV.ordinal)
    }

    // Example: the main tab is at index 0, already selected, at its root, and the content page
    // shows. The tap sets pendingHomeNav, and the second branch below clears it at once and
    // animates to HOME_NAV.
    val onTabSelected: (BottomNavigationTab) -> Unit = { tab ->
        val index = bottomTabs.indexOf(tab)
        val onContent = pagerState.currentPage == MainTabs.MAIN_CONTENT.ordinal
        if (index != bottomTabsPagerState.currentPage)
        {
            // scrollToPage jumps without animation; it suspends, so it runs in the remembered
            // scope.
            scope.launch { bottomTabsPagerState.scrollToPage(index) }
        }
        else if (onContent)
        {
            // Tapping the selected tab empties it back to its root; at the root, the main tab opens
            // the home navigation.
            val container = contentFragmentManager.findFragmentById(tab.tabId) as? TabContainerFragment
            // If no TabContainerFragment is found under the tab's view ID, this falls through and
            // is treated like a tab at its root.
            if (container != null && !container.isAtRoot())
            {
                container.popToRoot()
            }
            else if (tab is MainTab)
            {
                tab.pendingHomeNav = true
            }
        }
        if (!onContent)
        {
            // A tap from the home navigation page always returns to the content page, whether or
            // not the tab changed.
            scope.launch { pagerState.animateScrollToPage(MainTabs.MAIN_CONTENT.ordinal) }
        }
        else if (tab is MainTab && tab.pendingHomeNav)
        {
            tab.pendingHomeNav = false
            // pendingHomeNav is cleared before the scroll, so one tap opens the home navigation
            // only once.
            scope.launch { pagerState.animateScrollToPage(MainTabs.HOME_NAV.ordinal) }
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // With one page kept beyond the viewport, both pages stay composed. Swiping to the drawer
        // therefore leaves the tab containers and their fragments in place.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
            beyondViewportPageCount = 1,
            userScrollEnabled = isPageSwipeEnabled
        ) { page ->
            when (MainTabs.entries[page])
            {
                MainTabs.HOME_NAV -> FlexSpaceNavigationDrawer(Modifier.fillMaxSize(), drawerState)
                MainTabs.MAIN_CONTENT -> Column(modifier = Modifier.fillMaxSize()) {
                    AnimatedVisibility(visible = showWelcomeChecklist) {
                        ViewComponentWrapper(welcomeChecklist)
                    }
                    AnimatedVisibility(visible = showLiveGallery) {
                        ViewComponentWrapper(liveGalleryComponent)
                    }
                    // The weight gives the tabs whatever height is left below the checklist and
                    // the gallery as they appear or hide.
                    BottomTabsPager(
                        pagerState = bottomTabsPagerState,
                        tabs = bottomTabs,
                        fragmentManager = contentFragmentManager,
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
        // The bar sits outside the outer pager, so it stays in place while the pages move.
        if (showBottomTabs)
        {
            BottomTabsRow(bottomTabsPagerState, bottomTabs, onTabSelected)
        }
    }
}
