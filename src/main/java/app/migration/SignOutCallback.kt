package app.migration

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

/**
 * Ends a request about the member's imported subscriptions started from a busy [button] (4 and 5:
 * the verification email, 6 and 7: finalizing them): the button goes back to idle, and a failure
 * is shown.
 */
class SignOutCallback(
    private val button: BaseComponentModel<*>,
    private val kind: Int
) : MNAction, MNConsumer<CommandError>, Serializable
{
    /** The request succeeded (kinds 4 and 6). */
    override fun runThrows()
    {
        button.markIdle()
    }

    /** The request failed (kinds 5 and 7): the button can be pressed again and the error shows. */
    override fun acceptThrows(t: CommandError)
    {
        button.markIdle()
        DialogUtil.showError(t)
    }
}
