package gifts

import com.syrino.android.app.callbacks.MNAction
import timber.log.Timber

/**
 * Success handler of a request that opens what a gift was given for; [kind] tells which target
 * opened, and [handler] runs after it.
 */
class SuccessHandlerAdapter(
    val handler: () -> Any?,
    val kind: Int,
) : MNAction {
    override fun runThrows() {
        when (kind) {
            0 -> Timber.d("Opened the gifted comment")
            else -> Timber.d("Opened the gifted post")
        }
        handler()
    }
}
