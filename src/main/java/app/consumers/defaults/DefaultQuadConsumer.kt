package app.consumers.defaults

import com.syrino.android.app.callbacks.MNQuadConsumer
import java.io.Serializable

/**
 * Placeholder four-argument callback that Gson puts where a serialized callback is read back: a
 * callback cannot be restored from JSON, so the placeholder ignores what it receives.
 */
class DefaultQuadConsumer<T1, T2, T3, T4> : MNQuadConsumer<T1, T2, T3, T4>, Serializable {
    override fun accept(t1: T1, t2: T2, t3: T3, t4: T4) {
    }
}
