/*
 * Lays out the drawer as a column on the theme's header colour: a padded header row for the
 * network, then the drawer's list filling the rest. The list state, the overlay state built on it
 * and a coroutine scope are made here and passed together to DrawerScaffoldContent.
 */
package com.syrino.android.features.drawer.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.features.drawer.components.DRAWER_CONTENT_START_PADDING
import com.syrino.android.features.drawer.components.overlay.ListIndicatorOverlayState
import drawer.pages.compose.DrawerScaffoldContent
import drawer.pages.compose.HeaderNetworkRow

/**
 * The navigation drawer of the main screen: the current network in a header of the theme's header
 * colour, then the network's features in the drawer's list.
 */
@Composable
fun FlexSpaceNavigationDrawer(modifier: Modifier = Modifier, drawerState: NavigationDrawerState) {
    val listState = rememberLazyListState()
    // Keyed on listState, so the overlay state is made again only if the list state object
    // changes; it always reads the same list the drawer scrolls.
    val indicatorState = remember(listState) { ListIndicatorOverlayState(listState) }
    // Coroutines started from this scope are cancelled when the drawer leaves the composition.
    val scope = rememberCoroutineScope()
    Column(modifier = modifier.background(MNTheme.colors.theme.headerColor)) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DRAWER_CONTENT_START_PADDING, vertical = MNTheme.spaces.spacing100)
        ) {
            HeaderNetworkRow(drawerState)
        }
        // weight(1f) gives the list all the height left under the header row, so a long list
        // scrolls instead of pushing past the column.
        Box(modifier = Modifier.weight(1f)) {
            // PaddingValues() is zero on every side.
            DrawerScaffoldContent(listState, drawerState, indicatorState, scope, PaddingValues())
        }
    }
}
