package app.callbacks.onboarding

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.components.todo.base.BaseComponent
import java.io.Serializable

/**
 * Task of a parallel run bound to [component], chosen by [kind]: kind 0 waits until the
 * component is idle, then runs the completion it is given (an action or a function).
 */
class ComponentCallback(
    val component: BaseComponent<*, *>,
    val kind: Int
) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(done: Any?) {
        when (kind) {
            else -> {
                val model = component.model
                if (model.isIdle) {
                    complete(done)
                } else {
                    // The handler removes itself on the first switch to idle, so the completion
                    // runs once.
                    model.addOnBusyHandler(object : MNConsumer<Boolean> {
                        override fun acceptThrows(busy: Boolean) {
                            if (!busy) {
                                model.removeOnBusyHandler(this)
                                complete(done)
                            }
                        }
                    })
                }
            }
        }
    }

    private fun complete(done: Any?) {
        when (done) {
            is Runnable -> done.run()
            is Function0<*> -> done.invoke()
        }
    }
}
