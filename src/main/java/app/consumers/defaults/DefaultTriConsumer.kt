package app.consumers.defaults

import com.syrino.android.app.callbacks.MNTriConsumer
import java.io.Serializable

/**
 * Placeholder three-argument callback that Gson puts where a serialized callback is read back: a
 * callback cannot be restored from JSON, so the placeholder ignores what it receives.
 */
class DefaultTriConsumer<T1, T2, T3> : MNTriConsumer<T1, T2, T3>, Serializable {
    override fun accept(t1: T1, t2: T2, t3: T3) {
    }
}
