package app.recycler

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.recycler.RecyclerComponent

import java.io.Serializable

/**
 * Completion of a forced list refresh on a [RecyclerComponent] (kind 1): the refresh indicator
 * stops.
 */
class RecyclerRefreshAction(val component: RecyclerComponent, val kind: Int) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            else -> component.toggleRecyclerRefreshing(false)
        }
    }
}
