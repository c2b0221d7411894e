package app.callbacks.reports

import com.syrino.android.app.callbacks.MNAction
import kotlin.jvm.internal.Ref
import java.io.Serializable

/**
 * Runs after each file is attached to a bug report: once [remaining] (the files still being
 * attached) reaches zero, [onDone] runs. [kind] names the report's flow.
 */
class AttachmentsDoneAction(
    private val remaining: Ref.IntRef,
    private val onDone: MNAction,
    private val kind: Int
) : MNAction, Serializable
{
    override fun runThrows()
    {
        if (remaining.element <= 0)
        {
            onDone.run()
        }
    }
}
