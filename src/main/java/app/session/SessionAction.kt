package app.session

import com.syrino.android.app.callbacks.MNAction
import java.io.Serializable

/**
 * Step of a session flow chosen by [kind], run as an action or called as a function: kind 22
 * continues with [action] once the member's session is in place.
 */
class SessionAction(
    val kind: Int,
    val action: MNAction
) : MNAction, () -> Unit, Serializable {
    override fun invoke() = run()

    override fun runThrows() {
        when (kind) {
            else -> action.run()
        }
    }
}
