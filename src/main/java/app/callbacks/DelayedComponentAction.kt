package app.callbacks

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.recycler.RecyclerComponent
import java.io.Serializable

/**
 * Runs a short while after a list component was rendered; kind 2 brings a just-filled horizontal
 * carousel back to its first card.
 */
class DelayedComponentAction(private val component: Any?, private val kind: Int) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            2 -> (component as RecyclerComponent).getRecycler().scrollToPosition(0)
            else -> (component as RecyclerComponent).getRecycler().scrollToPosition(0)
        }
    }
}
