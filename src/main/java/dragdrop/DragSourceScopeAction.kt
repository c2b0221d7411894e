/*
 * Passes the drag source scope to the owner's callback and suspends until that callback returns.
 */
package dragdrop

import androidx.compose.foundation.draganddrop.DragAndDropSourceScope

class DragSourceScopeAction(private val owner: DragSourceNode) {
    suspend fun run(scope: DragAndDropSourceScope) {
        owner.callback.invoke(scope)
    }
}
