package com.syrino.android.app.navigation.bottom.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.syrino.android.app.navigation.bottom.BottomNavigationTab

/**
 * The content of the bottom tabs, one page a tab. Pages are changed by the tabs only, and every
 * page stays composed so each tab keeps its screens while another is selected.
 */
@Composable
fun BottomTabsPager(
    pagerState: PagerState,
    tabs: List<BottomNavigationTab>,
    fragmentManager: FragmentManager,
    modifier: Modifier = Modifier
) {
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        beyondViewportPageCount = tabs.size,
        userScrollEnabled = false,
        key = { tabs[it].tabId }
    ) { page ->
        TabFragmentContainer(tabs[page], fragmentManager)
    }
}

/**
 * Holds the content fragment of [tab], which is added to [fragmentManager] the first time the
 * holder is created.
 */
@Composable
fun TabFragmentContainer(tab: BottomNavigationTab, fragmentManager: FragmentManager) {
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            FragmentContainerView(context).also { container ->
                container.id = tab.tabId
                val restored = fragmentManager.findFragmentById(tab.tabId)
                if (restored == null)
                {
                    fragmentManager.beginTransaction()
                        .replace(container.id, tab.fragmentCreator.invoke())
                        .commit()
                }
                // Restored with a recreated activity, its view was made before this holder existed.
                else restored.view?.takeIf { it.parent == null }?.let { container.addView(it) }
            }
        }
    )
}
