package app.ui.draggable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Collects the values of a snapshotFlow: for each new value it cancels the [collector] still running
 * for an earlier one (kept in [running]) and starts it in [scope] for the new value, so only the
 * latest value is acted on.
 */
internal class SnapshotStateCollector(
    private val running: Ref.ObjectRef<Any?>,
    private val scope: CoroutineScope,
    private val collector: suspend (Any?) -> Unit
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (running.element as Job?)?.cancelAndJoin()
        running.element = scope.launch(start = CoroutineStart.UNDISPATCHED) { collector(value) }
    }
}
