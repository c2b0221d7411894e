package app.flexspaces

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.utils.DialogUtil

import java.io.Serializable

import timber.log.Timber

/**
 * Failure of a flex space request started from a busy button (kind 0: joining the space): the
 * button in [target] goes idle again and the error is shown.
 */
class SignOutCallback(val target: Any?, val kind: Int) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(value: Any?) {
        val error = value as CommandError
        when (kind) {
            else -> {
                Timber.w("Could not join the space: %s", error.message)
                (target as BaseComponentModel<*>).markIdle()
                DialogUtil.showError(error)
            }
        }
    }
}
