/*
 * Compose node that adds a DragAndDropModifierNode delegate while attached and removes it on
 * detach. The delegate is built from dropTarget and a DropTargetCallback bound to this node.
 */
package dragdrop

import androidx.compose.ui.draganddrop.DragAndDropModifierNode
import androidx.compose.ui.draganddrop.DragAndDropTarget
import androidx.compose.ui.node.DelegatingNode
import callbacks.DropTargetCallback

class DragAndDropTargetNode : DelegatingNode() {
    /**
     * Must be assigned before onAttach, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var dropTarget: DragAndDropTarget
    var callback: ((Any?) -> Unit)? = null
    var dropModifierNode: DragAndDropModifierNode? = null

    override fun onAttach() {
        dropModifierNode = delegate(
            DragAndDropModifierNode(
                DropTargetCallback(this, 5),
                dropTarget
            )
        )
    }

    override fun onDetach() {
        // The !! relies on onAttach having set the delegate first.
        undelegate(dropModifierNode!!)
    }
}
