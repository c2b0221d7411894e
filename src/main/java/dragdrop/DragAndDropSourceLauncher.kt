/*
 * Starts a drag-and-drop source gesture. It builds a source scope from the pointer input scope and
 * both nodes, then passes that scope to the source node's handler.
 */
package dragdrop

import androidx.compose.foundation.draganddrop.DragAndDropSourceNode
import androidx.compose.foundation.draganddrop.`DragAndDropSourceNode$1$1`
import androidx.compose.ui.draganddrop.DragAndDropModifierNode
import androidx.compose.ui.input.pointer.PointerInputScope

class DragAndDropSourceLauncher(
    private val sourceNode: DragAndDropSourceNode,
    private val dropNode: DragAndDropModifierNode,
) {
    suspend fun launch(pointerInputScope: PointerInputScope) {
        val handler = sourceNode.dragAndDropSourceHandler
        // The source scope wraps the pointer input scope together with both nodes
        val scope = `DragAndDropSourceNode$1$1`(pointerInputScope, dropNode, sourceNode)
        // launch suspends for as long as the handler runs.
        handler.invoke(scope)
    }
}
