package runnables

import com.syrino.android.features.live.components.GlobalLiveGalleryComponent

/**
 * Work on the UI thread, chosen by [kind], for [target] with the list position [position].
 */
class DispatchRunnable(
    val target: Any?,
    val position: Int?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            // A live space left the gallery's list at [position]: its card goes. A missing or
            // negative position means nothing was removed.
            3 -> {
                val index = position ?: -1
                if (index > -1) {
                    (target as GlobalLiveGalleryComponent).componentAdapter.notifyItemRemoved(index)
                }
            }
            else -> (target as GlobalLiveGalleryComponent).componentAdapter.notifyDataSetChanged()
        }
    }
}
