/*
 * Drags an anchored drag scope to the position of a target anchor, if that target has one.
 */
package app.ui.draggable

import androidx.compose.material3.internal.AnchoredDragScope
import androidx.compose.material3.internal.DraggableAnchors

/**
 * Lambda for dragging to a specific anchor.
 */
internal class DragToAnchorLambda {
    suspend operator fun invoke(
        scope: Any?,
        anchors: Any?,
        target: Any?
    ) {
        @Suppress("UNCHECKED_CAST")
        val anchorsImpl = anchors as DraggableAnchors<Any?>
        // positionOf gives NaN for a target with no position, and in that case no drag happens at
        // all.
        val targetValue = anchorsImpl.positionOf(target)
        if (!targetValue.isNaN()) {
            (scope as AnchoredDragScope).dragTo(targetValue)
        }
    }
}
