package app.adapters

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.models.User

import java.io.Serializable

/**
 * Success of a space notification setting update: the signed-in member's list of spaces without
 * notifications follows the new setting ([enabled] takes the space out of it, off puts it in).
 */
class NotificationSettingCallback(val spaceId: Long, val enabled: Boolean) : MNAction, Serializable {
    override fun runThrows() {
        if (enabled) {
            User.current().removeNotificationDisabledSpace(spaceId)
        } else {
            User.current().addNotificationDisabledSpace(spaceId)
        }
    }
}
