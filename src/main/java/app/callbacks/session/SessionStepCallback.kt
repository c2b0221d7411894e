package app.callbacks.session

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppSessionResult
import java.io.Serializable

/**
 * The result of a sign-in step, handed on to [onResult] (the flow's next step); [kind] names the
 * flow that waits for it.
 */
class SessionStepCallback(
    private val onResult: MNConsumer<AppSessionResult>,
    private val kind: Int
) : MNConsumer<AppSessionResult>, Serializable
{
    override fun acceptThrows(t: AppSessionResult)
    {
        onResult.accept(t)
    }
}
