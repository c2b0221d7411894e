/*
 * Passes a result or error to a two-argument consumer together with a fixed key. Kind 0 expects
 * EmbeddedLinkData and every other kind expects a CommandError, and a mismatched type throws
 * ClassCastException before the consumer is called.
 */
package app.callbacks.handlers

import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.EmbeddedLinkData
import java.io.Serializable

class KeyedResultConsumer(
    val consumer: MNBiConsumer<String, Any>,
    val key: String,
    val kind: Int,
) : MNConsumer<Any>, Serializable {
    override fun acceptThrows(t: Any) {
        when (kind) {
            0 -> {
                t as EmbeddedLinkData
                consumer.accept(key, t)
            }
            else -> {
                t as CommandError
                consumer.accept(key, t)
            }
        }
    }
}
