package app.notifications

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.NotificationSettingsData
import com.syrino.android.data.models.User

import java.io.Serializable

import timber.log.Timber

/**
 * Success of a space notification setting update from the settings list: the row's data takes the
 * new value and the member's list of spaces with notifications off follows it.
 */
class NotificationSettingUpdateHandler(
    val data: NotificationSettingsData,
    val enabled: Boolean,
    val spaceId: Long,
) : MNAction, Serializable {
    override fun runThrows() {
        Timber.d("Notification setting of space %d updated", spaceId)
        data.value = enabled
        if (enabled) User.current().removeNotificationDisabledSpace(spaceId)
        else User.current().addNotificationDisabledSpace(spaceId)
    }
}
