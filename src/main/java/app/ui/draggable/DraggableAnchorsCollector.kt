/*
 * Passes each anchors value to block together with the draggable state's drag scope.
 */
package app.ui.draggable

import androidx.compose.material3.internal.AnchoredDraggableState

/**
 * Collector for draggable anchors change.
 */
internal class DraggableAnchorsCollector(
    private val draggableState: AnchoredDraggableState<*>,
    private val block: suspend (Any?, Any?) -> Unit
) {
    suspend fun collect(anchors: Any?) {
        // The scope is read on every call, so block gets the scope the state holds at that moment.
        val scope = draggableState.anchoredDragScope
        block(scope, anchors)
    }
}
