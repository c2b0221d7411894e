/*
 * Collects a snapshotFlow of snapshotBlock and hands each emission to a SnapshotStateCollector,
 * which shares a fresh ObjectRef and the calling scope.
 */
package app.ui.draggable

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Collector for snapshotFlow.
 */
internal class SnapshotFlowCollector(
    private val snapshotBlock: () -> Any?,
    private val collector: suspend (Any?) -> Unit
) {
    suspend operator fun CoroutineScope.invoke() {
        val targetState = Ref.ObjectRef<Any?>()
        // snapshotFlow emits when state read inside snapshotBlock changes, so this collect keeps
        // suspending until the scope is cancelled.
        val stateFlow = snapshotFlow(snapshotBlock)
        stateFlow.collect(SnapshotStateCollector(targetState, this@invoke, collector))
    }
}
