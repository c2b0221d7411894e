package app.consumers.defaults

import app.debounce.DebounceResetAction
import com.syrino.android.app.callbacks.MNDebouncer
import com.syrino.android.app.callbacks.MNTriConsumer
import java.io.Serializable

/**
 * Three-argument callback guarded by an [MNDebouncer]; [kind] 0 is the debounced form, 1 the
 * lockable form. Calls that arrive while the debouncer is pending are dropped.
 */
class TableOfContentsScrollListener(
    val debouncer: MNDebouncer,
    val callback: Any,
    val kind: Int,
) : MNTriConsumer<Any?, Any?, Any?>, Serializable {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t1: Any?, t2: Any?, t3: Any?) {
        if (debouncer.pending) return
        debouncer.pending = true
        when (kind) {
            0 -> {
                // The unlock is scheduled once the callback has returned.
                (callback as Function3<Any?, Any?, Any?, Any?>).invoke(t1, t2, t3)
                debouncer.unlockAfterDelay()
            }
            // The callback gets the reset action and decides when the debouncer unlocks.
            else -> (callback as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(t1, t2, t3, DebounceResetAction(debouncer, 5))
        }
    }
}
