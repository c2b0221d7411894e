/*
 * Runs restartable with inputs built from the draggable state and with a collector that hands each
 * value to block along with the state's drag scope.
 */
package app.ui.draggable

import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.material3.internal.restartable

/**
 * Lambda for anchored drag restart.
 */
internal class AnchoredDragRestartLambda(
    private val draggableState: AnchoredDraggableState<*>,
    private val block: suspend (Any?, Any?) -> Unit
) {
    suspend operator fun invoke() {
        restartable(
            inputs = AnchorsRestartBlock(draggableState, 0),
            block = DraggableAnchorsCollector(draggableState, block)::collect
        )
    }
}
