package app.callbacks2

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import java.io.Serializable

/**
 * The answer to the discard-changes question asked on a screen's back step: true (discard) lets
 * the back step go on, false (keep editing) drops it.
 */
class BackDialogActions(private val onContinueBack: MNAction?) : (Boolean) -> Unit, Serializable
{
    override fun invoke(discard: Boolean)
    {
        if (discard) MNCallback.safeInvoke(onContinueBack)
    }
}
