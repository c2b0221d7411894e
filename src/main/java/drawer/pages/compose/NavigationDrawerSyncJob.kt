package drawer.pages.compose

import com.syrino.android.features.drawer.pages.NavigationDrawerViewModel
import com.syrino.android.features.indicators.api.IndicatorsRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body that keeps the drawer of [viewModel] in step with the activity indicators: the
 * drawer is built again whenever they change, for as long as the coroutine runs. [continuation]
 * is unused.
 */
class NavigationDrawerSyncJob(
    val viewModel: NavigationDrawerViewModel,
    val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        IndicatorsRepository.getIndicatorsFlow().collect { viewModel.refresh() }
    }
}
