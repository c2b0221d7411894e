package app.spaces

import com.syrino.android.app.callbacks.MNAction
import java.io.Serializable

/**
 * A piece of a space screen's work kept to run later: runs [task]; [kind] names it.
 */
class RunnableTask(private val task: Runnable, private val kind: Int) : MNAction, Serializable
{
    override fun runThrows()
    {
        task.run()
    }
}
