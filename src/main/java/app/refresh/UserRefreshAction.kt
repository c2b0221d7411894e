package app.refresh

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppSessionResult

import java.io.Serializable

/**
 * Runs the user refresh that follows a successful network refresh; [refresh] is the refresh step
 * and its result goes to [onComplete].
 */
class UserRefreshAction(
    val refresh: (MNConsumer<AppSessionResult>) -> Unit,
    val onComplete: MNConsumer<AppSessionResult>,
) : MNAction, Serializable {
    override fun runThrows() {
        refresh(onComplete)
    }
}
