package app.callbacks.onboarding

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.components.todo.base.BaseComponent
import java.io.Serializable

/**
 * Task of a parallel run bound to [component], chosen by [kind]: kind 0 waits until the
 * component is idle, then reports the task complete. It never fails.
 */
class ComponentCallback(
    val component: BaseComponent<*, *>,
    val kind: Int
) : (() -> Unit, MNConsumer<CommandError>) -> Unit, Serializable {
    override fun invoke(onTaskComplete: () -> Unit, onTaskError: MNConsumer<CommandError>) {
        when (kind) {
            else -> {
                val model = component.model
                if (model.isIdle) {
                    onTaskComplete()
                } else {
                    // The handler removes itself on the first switch to idle, so the task is
                    // reported complete once.
                    model.addOnBusyHandler(object : MNConsumer<Boolean> {
                        override fun acceptThrows(busy: Boolean) {
                            if (!busy) {
                                model.removeOnBusyHandler(this)
                                onTaskComplete()
                            }
                        }
                    })
                }
            }
        }
    }
}
