package app.buttons

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import java.io.Serializable
import timber.log.Timber

/**
 * Result handler of a request started from [button]; [kind] tells which request answered.
 */
class ButtonModelAction(
    val button: ButtonModel,
    val kind: Int,
) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(t: Any?) {
        when (kind) {
            // Signing out has finished: the button that started it can be pressed again.
            2 -> {
                Timber.d("Sign Out Success: %s", t as Boolean)
                button.markIdle()
            }
            else -> button.markIdle()
        }
    }
}
