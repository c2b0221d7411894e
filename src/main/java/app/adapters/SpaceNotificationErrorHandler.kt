package app.adapters

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil

import java.io.Serializable

import timber.log.Timber

/**
 * Failure of a space notification setting update (kind 3 from the settings list, kind 4 from the
 * notifications screen): the error is logged with the space and shown.
 */
class SpaceNotificationErrorHandler(val spaceId: Long, val kind: Int) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(value: Any?) {
        val error = value as CommandError
        when (kind) {
            3 -> Timber.w("Could not update notification setting of space %d from the list: %s", spaceId, error.message)
            else -> Timber.w("Could not update notification setting of space %d: %s", spaceId, error.message)
        }
        DialogUtil.showError(error)
    }
}
