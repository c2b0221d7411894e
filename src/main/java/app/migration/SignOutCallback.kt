package app.migration

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

/**
 * Ends a request started from a busy [button] (sign-out, join, imported subscriptions, profile
 * commit): the button goes back to idle and an error is shown; [kind] 21 ends the plan screen's
 * sign-out by relaunching onboarding.
 */
class SignOutCallback(
    private val button: BaseComponentModel<*>?,
    private val kind: Int
) : MNAction, MNConsumer<Any?>, Serializable
{
    constructor(kind: Int) : this(null, kind)

    /** The request succeeded (imported subscriptions' verification email sent, or finalized). */
    override fun runThrows()
    {
        when (kind)
        {
            4, 6 -> button!!.markIdle()
            else -> button?.markIdle()
        }
    }

    override fun acceptThrows(t: Any?)
    {
        when (kind)
        {
            // The request failed: the button can be pressed again and the error is shown.
            0, 5, 7, 11, 12 -> {
                button!!.markIdle()
                DialogUtil.showError(t as CommandError)
            }
            // The sign-out of the delete-account screen ended.
            9 -> button!!.markIdle()
            // The plan screen's sign-out ended: onboarding starts over.
            21 -> {
                LoadingDialog.close()
                ExternalOnboarding.navigator.beginRelaunch()
            }
            else -> button?.markIdle()
        }
    }
}
