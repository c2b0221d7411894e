package com.syrino.android.app.navigation.bottom.components

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.syrino.android.app.navigation.bottom.BottomNavigationTab

/**
 * The bottom bar: one item a tab, the one of [pagerState]'s current page selected. A tab shows its
 * count on a badge, or a dot for new activity.
 */
@Composable
fun BottomTabsRow(
    pagerState: PagerState,
    tabs: List<BottomNavigationTab>,
    onTabSelected: (BottomNavigationTab) -> Unit
) {
    NavigationBar {
        tabs.forEachIndexed { index, tab ->
            // Read so that the item is drawn again when the tab asks for it.
            tab.renderVersion
            val count = tab.indicatorCount()
            val label = stringResource(tab.title)
            NavigationBarItem(
                selected = pagerState.currentPage == index,
                onClick = { onTabSelected(tab) },
                modifier = Modifier.testTag(label),
                icon = {
                    BadgedBox(
                        badge = {
                            if (count > 0) Badge { Text(count.toString()) }
                            else if (tab.showActivityIndicator) Badge()
                        }
                    ) {
                        Icon(imageVector = tab.icon, contentDescription = label)
                    }
                },
                label = { Text(label) }
            )
        }
    }
}
