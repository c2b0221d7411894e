/*
 * Supplies the page content of a horizontal pager. For each page index, it provides the given
 * overscroll configuration to the subtree. Inside that, it composes HeaderComponentInitializer
 * with the drawer state, pager state, page list, selection callback and fragment manager, so every
 * page shares the same state objects.
 */
package app.ui.screens

import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.FragmentManager
import com.syrino.android.features.drawer.pages.NavigationDrawerState

/**
 * Pager item content for horizontal pager.
 */
internal class HorizontalPagerContent(
    private val overscrollConfiguration: OverscrollConfiguration?,
    private val drawerState: NavigationDrawerState,
    private val pagerState: PagerState,
    private val pages: List<Any?>,
    private val onSelect: (Any?) -> Unit,
    private val fragmentManager: FragmentManager
) {
    /**
     * The pager calls this once for each page index it composes. The PagerScope receiver is not
     * used directly.
     */
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        // Passing null as the overscroll configuration turns off overscroll effects for everything
        // composed inside.
        CompositionLocalProvider(
            LocalOverscrollConfiguration provides overscrollConfiguration
        ) {
            HeaderComponentInitializer(
                page = page,
                drawerState = drawerState,
                pagerState = pagerState,
                pages = pages,
                onSelect = onSelect,
                fragmentManager = fragmentManager
            )
        }
    }
}
