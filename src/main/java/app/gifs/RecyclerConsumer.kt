/*
 * Runs a single UI action on a recycler component: kind 0 hides the keyboard for its root view,
 * and every other kind stops the refresh indicator. The incoming value is ignored.
 */
package app.gifs

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.ui.components.recycler.RecyclerComponent

import java.io.Serializable

/**
 * Serializable consumer acting on a [RecyclerComponent]; [kind] selects the handling.
 */
class RecyclerConsumer(
    val component: RecyclerComponent,
    val kind: Int
) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(obj: Any?) {
        when (kind) {
            0 -> {
                AppUtil.hideKeyboard(component.getRootView())
            }
            1 -> component.toggleRecyclerRefreshing(false)
            else -> component.toggleRecyclerRefreshing(false)
        }
    }
}
