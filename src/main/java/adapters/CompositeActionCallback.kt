package adapters

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer

import java.io.Serializable

/**
 * Success of a refresh that has two listeners: [consumer] is told first (it receives no value),
 * then [action] runs.
 */
class CompositeActionCallback(val consumer: MNConsumer<Any?>, val action: MNAction) : MNAction, Serializable {
    override fun runThrows() {
        consumer.accept(null)
        MNCallback.safeInvoke(action)
    }
}
