package walletpayments

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import java.io.Serializable

/**
 * Success of a bundle bought with a crypto wallet; [kind] 20 returns the confirmation to idle,
 * then runs [onComplete].
 */
class CallbackActionActionData(val onComplete: Any?, val confirmModel: Any?, val fragment: Any?, val kind: Int) :
    MNAction, Serializable {

    override fun runThrows() {
        when (kind) {
            else -> {
                (confirmModel as BaseComponentModel<*>).markBusy(false)
                (onComplete as MNAction).run()
            }
        }
    }
}
