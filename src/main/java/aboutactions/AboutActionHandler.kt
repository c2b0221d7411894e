package aboutactions

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.contracts.PageLoadResult
import java.io.Serializable
import kotlinx.coroutines.CompletableDeferred

/**
 * Consumer that runs one of several callbacks, selected by [kind], against [target].
 */
class AboutActionHandler(private val target: Any?, private val kind: Int) : MNConsumer<Any?>, Serializable {
    @Suppress("UNCHECKED_CAST")
    override fun acceptThrows(t: Any?) {
        when (kind) {
            // A page of suggested members failed to load: the waiting page load ends with the error.
            5 -> (target as CompletableDeferred<Any?>).complete(PageLoadResult.Error(t as CommandError))
        }
    }
}
