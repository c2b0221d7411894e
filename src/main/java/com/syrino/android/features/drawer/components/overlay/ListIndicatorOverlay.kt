package com.syrino.android.features.drawer.components.overlay

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syrino.android.app.theme.MNTheme

/**
 * Which rows of a list have new activity, and whether some of them are scrolled out of sight above
 * or below.
 */
class ListIndicatorOverlayState(private val listState: LazyListState)
{
    /**
     * The indexes of the rows with new activity.
     */
    var activityIndexes: Set<Int> by mutableStateOf(emptySet())

    val hasActivityAbove: Boolean by derivedStateOf {
        activityIndexes.any { it < listState.firstVisibleItemIndex }
    }

    val hasActivityBelow: Boolean by derivedStateOf {
        val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
        activityIndexes.any { it > lastVisible }
    }
}

/**
 * Shows [topContent] at the top of the list while rows with activity are scrolled out of sight
 * above, and [bottomContent] at the bottom while some are below.
 */
@Composable
fun ListIndicatorOverlay(
    state: ListIndicatorOverlayState,
    topContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize().padding(vertical = MNTheme.spaces.spacing100)) {
        AnimatedVisibility(
            visible = state.hasActivityAbove,
            enter = fadeIn(),
            exit = fadeOut(),
            modifier = Modifier.align(Alignment.TopCenter)
        ) { topContent() }
        AnimatedVisibility(
            visible = state.hasActivityBelow,
            enter = fadeIn(),
            exit = fadeOut(),
            modifier = Modifier.align(Alignment.BottomCenter)
        ) { bottomContent() }
    }
}
