package errorcallbacks

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import java.io.Serializable
import timber.log.Timber

/**
 * Hands a request's error on to [consumer]; kind 3 (a comment thread fetch) logs it first.
 */
class ErrorForwardingConsumer(private val kind: Int, private val consumer: MNConsumer<Any?>?) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(t: Any?) {
        val error = t as CommandError
        when (kind) {
            3 -> {
                Timber.w("Failed to fetch the child comment thread: ${error.message}")
                MNCallback.safeInvoke(consumer, error)
            }
            else -> MNCallback.safeInvoke(consumer, error)
        }
    }
}
