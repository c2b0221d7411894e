package paymentcallbacks

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import java.io.Serializable

/**
 * Failure of a bundle bought with a crypto wallet; [kind] 22 runs [onComplete], which ends the
 * purchase step.
 */
class CallbackConsumerAction(val kind: Int, val onComplete: Any?) : MNConsumer<CommandError>, Serializable {

    override fun acceptThrows(error: CommandError) {
        when (kind) {
            else -> (onComplete as MNAction).run()
        }
    }
}
