package app.dispatch2

import app.carousel.HolderCallback
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.features.carousel.adapters.DiscoveryCardAdapter
import java.io.Serializable

/**
 * Confirm action of a dialog; [kind] picks what the confirmation does with the captured values.
 */
class TaggedAction(
    val target: Any?,
    val extra: Any?,
    val kind: Int,
    val plan: Any?,
) : MNAction, Serializable {

    constructor(target: Any?, kind: Int) : this(target, null, kind, null)

    override fun runThrows() {
        when (kind) {
            // Replacing the selected plan was confirmed: the bundle of the new plan is selected,
            // as it is straight away when no other plan was selected.
            10 -> {
                val holder = target as DiscoveryCardAdapter.BundleViewHolder
                holder.selectBundle(extra as BundleData, plan as PlanData, HolderCallback(holder, 3))
            }
            // The confirmed change runs the wrapped action.
            14 -> (target as MNAction).run()
        }
    }
}
