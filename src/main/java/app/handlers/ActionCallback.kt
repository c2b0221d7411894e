package app.handlers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.media.video.screens.VideoDialog
import java.io.Serializable

/**
 * Action bound to [target], chosen by [kind]: kind 4 closes the video dialog whose error was
 * shown.
 */
class ActionCallback(
    val target: Any?,
    val kind: Int
) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            else -> (target as VideoDialog).dismiss()
        }
    }
}
