package app.signup

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError

import java.io.Serializable

/**
 * Failure of joining a network at sign-up: the error goes on to the sign-up flow's error
 * callback.
 */
class JoinCallback(val onError: MNConsumer<in CommandError>) : MNConsumer<CommandError>, Serializable {
    override fun acceptThrows(value: CommandError) {
        onError.accept(value)
    }
}
