package app.callbacks.signin

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import timber.log.Timber
import java.io.Serializable

/**
 * Failure of a step of the sign-in flow, handed on to the flow's [onError]; [kind] 3 is the refresh
 * of the member after their membership was restored.
 */
class SignInConsumer(private val kind: Int, private val onError: MNConsumer<CommandError>) :
    MNConsumer<CommandError>, Serializable
{
    override fun acceptThrows(t: CommandError)
    {
        Timber.w("Sign in step %d failed: %s", kind, t.message)
        onError.accept(t)
    }
}
