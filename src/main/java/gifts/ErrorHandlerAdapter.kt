package gifts

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import timber.log.Timber

/**
 * Error handler of a request that opens what a gift was given for; [kind] tells which target
 * failed to open, and the error goes on to [handler].
 */
class ErrorHandlerAdapter(
    val handler: (Any?) -> Unit,
    val kind: Int,
) : MNConsumer<CommandError> {
    override fun acceptThrows(t: CommandError) {
        when (kind) {
            0 -> Timber.w("Could not open the gifted post: %s", t.message)
            else -> Timber.w("Could not open the gifted comment: %s", t.message)
        }
        handler(t)
    }
}
