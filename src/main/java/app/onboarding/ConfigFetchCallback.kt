package app.onboarding

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError

/**
 * Outcome of a config fetch: runs [onSuccess] once the config is in, and tells [onError] a generic
 * error when the fetch failed (the fetch reports no error of its own). [kind] is 1, the only kind
 * the app makes.
 */
class ConfigFetchCallback(
    val kind: Int,
    private val onSuccess: MNAction,
    private val onError: MNConsumer<CommandError>
) : MNConsumer<Boolean> {
    override fun acceptThrows(t: Boolean) {
        if (t) MNCallback.safeInvoke(onSuccess) else MNCallback.safeInvoke(onError, CommandError.genericError())
    }
}
