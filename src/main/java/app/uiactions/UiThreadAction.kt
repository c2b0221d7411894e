package app.uiactions

import com.syrino.android.features.live.components.LiveBroadcastLoadingModel
import java.io.Serializable

/**
 * Work that must run on the UI thread; [kind] 14 shows that a broadcast's loading countdown is
 * over (the loading component draws its done state).
 */
class UiThreadAction(val model: Any?, val fragment: Any?, val kind: Int) : Runnable, Serializable {

    override fun run() {
        when (kind) {
            14 -> {
                val loadingModel = model as LiveBroadcastLoadingModel
                loadingModel.loadingMode = 1
                loadingModel.markDirty()
            }
            else -> (model as LiveBroadcastLoadingModel).markDirty()
        }
    }
}
