package app.consumers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.components.todo.base.BaseComponentModel

import java.io.Serializable

/**
 * Success of work started from a button marked busy, selected by [kind]: 0 an event's link action
 * finished, 3 a plan's about screen opened; either way the button goes back to idle.
 */
class ModelSuccessHandler(val model: BaseComponentModel<*>, val kind: Int) :
    MNConsumer<Any?>, MNAction, Serializable {

    override fun acceptThrows(value: Any?) = runThrows()

    override fun runThrows() {
        when (kind) {
            0, 3 -> model.markIdle()
        }
    }
}
