package app.consumers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.data.json.EventPassData
import java.io.Serializable
import timber.log.Timber

/**
 * Success handler, chosen by [kind], of a request started for [target]; [action] runs once it is
 * handled.
 */
class ActionDispatcher(
    val target: Any?,
    val action: MNAction,
    val kind: Int,
) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(t: Any?) {
        when (kind) {
            // The pass of an event sold elsewhere arrived: its page opens.
            1 -> {
                val pass = t as EventPassData
                Timber.d("Event pass fetched for %s", target)
                AppUtil.launchBrowser(pass.externalEventLink)
                action.run()
            }
            else -> action.run()
        }
    }
}
