package app.carousel

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.carousel.adapters.DiscoveryCardAdapter
import com.syrino.android.ui.utils.AnimationHelper
import java.io.Serializable
import timber.log.Timber

/**
 * Ends a choice made on the bundle card of [holder]; [kind] tells which choice. The card, pressed
 * in while the choice was open, comes back up.
 */
class HolderCallback(
    val holder: DiscoveryCardAdapter.BundleViewHolder,
    val kind: Int,
) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            // Another plan of the bundle was selected.
            0 -> Timber.d("Plan selected")
            // Replacing the plan already selected was cancelled: nothing changes.
            2 -> Timber.d("Plan replacement cancelled")
            // The bundle of the plan was selected.
            3 -> Timber.d("Bundle selected")
        }
        AnimationHelper.applySunkEdge(holder.itemView, false)
    }
}
