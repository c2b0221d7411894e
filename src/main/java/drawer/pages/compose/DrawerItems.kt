package drawer.pages.compose

import androidx.compose.foundation.lazy.LazyListScope
import com.syrino.android.features.drawer.components.globalfeature.globalFeatureItems
import com.syrino.android.features.drawer.pages.NavigationDrawerState

/**
 * The rows of the navigation drawer: the network's features.
 */
internal fun LazyListScope.DrawerItems(drawerState: NavigationDrawerState) {
    globalFeatureItems(drawerState.globalFeatures)
}
