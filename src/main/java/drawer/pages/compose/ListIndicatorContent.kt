package drawer.pages.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.syrino.android.features.indicators.components.MoreActivityPill
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The pill over the top of the drawer's list: tapping it scrolls the list to its top in [scope].
 */
internal fun ListIndicatorTopContent(scope: CoroutineScope, listState: LazyListState): @Composable () -> Unit = {
    MoreActivityPill(onClick = { scope.launch { listState.animateScrollToItem(0) } })
}

/**
 * The pill over the bottom of the drawer's list: tapping it scrolls the list to its end in [scope].
 */
internal fun ListIndicatorBottomContent(scope: CoroutineScope, listState: LazyListState): @Composable () -> Unit = {
    MoreActivityPill(onClick = {
        scope.launch { listState.animateScrollToItem((listState.layoutInfo.totalItemsCount - 1).coerceAtLeast(0)) }
    })
}
