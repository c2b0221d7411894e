package app.retry

import com.syrino.android.app.callbacks.MNAction
import java.io.Serializable

/**
 * Tries a failed request again by running [request] once more; [kind] names the request.
 */
class RetryAction(private val request: MNAction, private val kind: Int) : MNAction, Serializable
{
    override fun runThrows()
    {
        request.run()
    }
}
