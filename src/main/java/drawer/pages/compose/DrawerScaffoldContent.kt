/*
 * Draws the drawer body as a full-size lazy list of drawer items on a fill-coloured surface, with
 * an indicator overlay added after it. The same listState drives both the list and the overlay's
 * top and bottom content. Those contents also get the coroutine scope, so they can act on the list
 * from outside composition.
 */
package drawer.pages.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.features.drawer.components.DRAWER_CONTENT_PADDING
import com.syrino.android.features.drawer.components.overlay.ListIndicatorOverlay
import com.syrino.android.features.drawer.components.overlay.ListIndicatorOverlayState
import com.syrino.android.features.drawer.pages.NavigationDrawerState
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun DrawerScaffoldContent(
    listState: LazyListState,
    drawerState: NavigationDrawerState,
    indicatorState: ListIndicatorOverlayState,
    scope: CoroutineScope,
    scaffoldPadding: PaddingValues
) {
    // Only the top corners stay rounded
    val modifier = Modifier
        .fillMaxSize()
        .background(
            color = MNTheme.colors.fill,
            shape = MNTheme.shapes.extraLarge
                .copy(bottomStart = ZeroCornerSize, bottomEnd = ZeroCornerSize)
        )
        .clip(
            MNTheme.shapes.extraLarge
                .copy(bottomStart = ZeroCornerSize, bottomEnd = ZeroCornerSize)
        )
        .padding(scaffoldPadding)

    // The background is applied before clip and padding, so the fill and shape cover the scaffold
    // padding area, while DRAWER_CONTENT_PADDING applies inside the scrollable content.
    LazyColumn(
        state = listState,
        modifier = modifier,
        contentPadding = DRAWER_CONTENT_PADDING
    ) {
        DrawerItems(
            drawerState = drawerState
        )
    }
    // Both overlay contents share listState with the LazyColumn above, so they reflect and act on
    // the same scroll position.
    ListIndicatorOverlay(
        state = indicatorState,
        topContent = ListIndicatorTopContent(scope, listState),
        bottomContent = ListIndicatorBottomContent(scope, listState)
    )
}
