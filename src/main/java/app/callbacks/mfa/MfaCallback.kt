package app.callbacks.mfa

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.constants.ErrorCode
import java.io.Serializable

/**
 * The outcome of the second-factor verification of a sign-in: when verified the sign-in goes on
 * with [next]; otherwise [onError] hears that it was cancelled. [kind] names the sign-in flow (11:
 * with a token, 13: with onboarding's credentials).
 */
class MfaCallback(
    private val next: MNAction,
    private val onError: MNConsumer<CommandError>,
    private val kind: Int
) : MNConsumer<Boolean>, Serializable
{
    override fun acceptThrows(t: Boolean)
    {
        if (t)
        {
            next.run()
        }
        else
        {
            onError.accept(CommandError.genericError(ErrorCode.CANCELED_OPERATION))
        }
    }
}
