package app.notifications

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.NotificationSettingsData

import java.io.Serializable

import timber.log.Timber

/**
 * Success of a space notification setting update from the settings list: the row's data takes the
 * new value.
 */
class NotificationSettingUpdateHandler(
    val data: NotificationSettingsData,
    val enabled: Boolean,
    val spaceId: Long,
) : MNAction, Serializable {
    override fun runThrows() {
        Timber.d("Notification setting of space %d updated", spaceId)
        data.value = enabled
    }
}
