package drawer.pages.compose

import com.syrino.android.features.drawer.pages.NavigationDrawerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body that builds the drawer of [viewModel] again from the current network.
 * [continuation] is unused.
 */
class NavigationDrawerRefreshJob(
    val viewModel: NavigationDrawerViewModel,
    val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refresh()
    }
}
