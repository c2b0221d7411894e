package app.consumers

import com.syrino.android.app.callbacks.MNBiConsumer
import java.io.Serializable

/**
 * Placeholder two-argument callback that Gson puts where a serialized callback is read back: a
 * callback cannot be restored from JSON, so the placeholder ignores what it receives.
 */
class DefaultBiConsumer(val kind: Int) : MNBiConsumer<Any?, Any?>, Serializable {
    override fun accept(t1: Any?, t2: Any?) {
    }
}
