package app.callbacks.onboarding

import com.syrino.android.app.callbacks.MNAction
import java.io.Serializable

/**
 * Runs [onAnimationEnd] once a view has finished opening, or at once when it opens without an
 * animation.
 */
class ViewAnimationCallback(
    val onAnimationEnd: () -> Unit,
) : MNAction, Serializable {
    override fun runThrows() {
        onAnimationEnd()
    }
}
